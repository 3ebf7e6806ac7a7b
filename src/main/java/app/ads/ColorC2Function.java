/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.c2 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorC2Function implements Function {
    public ColorC2Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.c2((DynamicScheme) scheme);
    }

    public ColorC2Function(int i) {}
}
