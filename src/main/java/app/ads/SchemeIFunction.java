/*
 * Casts the argument to DynamicScheme and returns its i field; wrong types throw
 * ClassCastException, and null throws NullPointerException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeIFunction implements Function {
    public SchemeIFunction() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).i;
    }

    public SchemeIFunction(int i) {}
}
