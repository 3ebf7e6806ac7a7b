/*
 * Reads the j field of the DynamicScheme it is given, as SchemeJFunction does; a wrong type throws
 * ClassCastException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeJValueFunction implements Function {
    public SchemeJValueFunction() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).j;
    }

    public SchemeJValueFunction(int i) {}
}
