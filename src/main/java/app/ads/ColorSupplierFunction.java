/*
 * Captures one MaterialDynamicColors at construction and returns that instance's d4() on each
 * apply; the argument, even null, is never read.
 */
package app.ads;

import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Lambda for MaterialDynamicColors colors that don't depend on scheme state.
public final class ColorSupplierFunction implements Function {
    public final MaterialDynamicColors colors;

    public ColorSupplierFunction(MaterialDynamicColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object apply(Object ignored) {
        return this.colors.d4();
    }
}
