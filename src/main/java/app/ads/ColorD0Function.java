/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.D0 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorD0Function implements Function {
    public ColorD0Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.D0((DynamicScheme) scheme);
    }

    public ColorD0Function(int i) {}
}
