/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.e2 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorE2Function implements Function {
    public ColorE2Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.e2((DynamicScheme) scheme);
    }

    public ColorE2Function(int i) {}
}
