/*
 * Casts the argument to DynamicScheme and returns MaterialDynamicColors.h3 for it; an argument of
 * any other type throws ClassCastException before h3 runs.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorH3Function implements Function {
    public ColorH3Function() {}

    @Override
    public final Object apply(Object scheme) {
        return MaterialDynamicColors.h3((DynamicScheme) scheme);
    }

    public ColorH3Function(int i) {}
}
