/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.M1 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorM1Function implements Function {
    public ColorM1Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.M1((DynamicScheme) scheme);
    }

    public ColorM1Function(int i) {}
}
