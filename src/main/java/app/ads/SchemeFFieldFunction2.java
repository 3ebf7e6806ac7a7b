/*
 * Reads the f field of the DynamicScheme passed in; a wrong type throws ClassCastException, and
 * null throws NullPointerException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeFFieldFunction2 implements Function {
    public SchemeFFieldFunction2() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).f;
    }

    public SchemeFFieldFunction2(int i) {}
}
