/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.O0 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorO0Function implements Function {
    public ColorO0Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.O0((DynamicScheme) scheme);
    }

    public ColorO0Function(int i) {}
}
