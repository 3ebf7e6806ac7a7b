/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.a2 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorA2Function implements Function {
    public ColorA2Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.a2((DynamicScheme) scheme);
    }

    public ColorA2Function(int i) {}
}
