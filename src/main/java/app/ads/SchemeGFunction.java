/*
 * Casts the argument to DynamicScheme and returns its g field; wrong types throw
 * ClassCastException, and null throws NullPointerException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeGFunction implements Function {
    public SchemeGFunction() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).g;
    }

    public SchemeGFunction(int i) {}
}
