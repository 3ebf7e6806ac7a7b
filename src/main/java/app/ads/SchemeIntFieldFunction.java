/*
 * Reads the i field of the DynamicScheme passed in; a wrong type throws ClassCastException, and
 * null throws NullPointerException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeIntFieldFunction implements Function {
    public SchemeIntFieldFunction() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).i;
    }

    public SchemeIntFieldFunction(int i) {}
}
