/*
 * Casts the argument to DynamicScheme and returns its f field; wrong types throw
 * ClassCastException, and null throws NullPointerException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeFFunction implements Function {
    public SchemeFFunction() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).f;
    }

    public SchemeFFunction(int i) {}
}
