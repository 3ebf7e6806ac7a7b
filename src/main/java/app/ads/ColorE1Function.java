/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.E1 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorE1Function implements Function {
    public ColorE1Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.E1((DynamicScheme) scheme);
    }

    public ColorE1Function(int i) {}
}
