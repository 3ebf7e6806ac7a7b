/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.W2 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorW2Function implements Function {
    public ColorW2Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.W2((DynamicScheme) scheme);
    }

    public ColorW2Function(int i) {}
}
