/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.a3 for it; an argument of
 * any other type throws ClassCastException first.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorA3Function implements Function {
    public ColorA3Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.a3((DynamicScheme) scheme);
    }

    public ColorA3Function(int i) {}
}
