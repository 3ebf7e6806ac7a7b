/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.u2 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorU2Function implements Function {
    public ColorU2Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.u2((DynamicScheme) scheme);
    }

    public ColorU2Function(int i) {}
}
