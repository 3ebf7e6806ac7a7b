/*
 * Casts the argument to DynamicScheme and returns its j field; other types throw
 * ClassCastException, and null throws NullPointerException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeJFunction implements Function {
    public SchemeJFunction() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).j;
    }

    public SchemeJFunction(int i) {}
}
