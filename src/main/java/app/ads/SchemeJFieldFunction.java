/*
 * Reads the j field of the DynamicScheme passed in; a wrong type throws ClassCastException, and
 * null throws NullPointerException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeJFieldFunction implements Function {
    public SchemeJFieldFunction() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).j;
    }

    public SchemeJFieldFunction(int i) {}
}
