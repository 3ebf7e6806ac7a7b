/*
 * Reads the i field of the DynamicScheme it is given; a wrong type throws ClassCastException, and
 * null throws NullPointerException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeIValueFunction implements Function {
    public SchemeIValueFunction() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).i;
    }

    public SchemeIValueFunction(int i) {}
}
