/*
 * Adapts one MaterialDynamicColors instance to a Function that ignores its argument and returns
 * the result of f4 on that instance.
 */
package app.ads;

import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeF4Function implements Function {
    public final MaterialDynamicColors colors;

    public SchemeF4Function(final MaterialDynamicColors materialDynamicColors) {
        // Every later apply call reads this same instance, so it must be non-null.
        colors = materialDynamicColors;
    }

    @Override
    public final Object apply(final Object scheme) {
        return colors.f4();
    }
}
