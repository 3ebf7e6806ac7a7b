/*
 * Reads the f field of the DynamicScheme it is given; a wrong type throws ClassCastException, and
 * null throws NullPointerException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeFValueFunction implements Function {
    public SchemeFValueFunction() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).f;
    }

    public SchemeFValueFunction(int i) {}
}
