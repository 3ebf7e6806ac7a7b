/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.g1 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorG1Function implements Function {
    public ColorG1Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.g1((DynamicScheme) scheme);
    }

    public ColorG1Function(int i) {}
}
