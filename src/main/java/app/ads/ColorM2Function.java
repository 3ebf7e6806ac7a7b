/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.M2 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorM2Function implements Function {
    public ColorM2Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.M2((DynamicScheme) scheme);
    }

    public ColorM2Function(int i) {}
}
