/*
 * Holds the MaterialDynamicColors given at construction and returns its X3() result on every
 * apply; the argument passed in is never read.
 */
package app.ads;

import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Lambda for MaterialDynamicColors colors that don't depend on scheme state.
public final class MaterialColorSupplierX3 implements Function {
    public final MaterialDynamicColors colors;

    public MaterialColorSupplierX3(MaterialDynamicColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object apply(Object ignored) {
        return this.colors.X3();
    }
}
