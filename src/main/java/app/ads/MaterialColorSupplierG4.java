/*
 * Holds the MaterialDynamicColors given at construction and returns its g4() result on every
 * apply; the argument passed in is never read.
 */
package app.ads;

import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Lambda for MaterialDynamicColors colors that don't depend on scheme state.
public final class MaterialColorSupplierG4 implements Function {
    public final MaterialDynamicColors colors;

    public MaterialColorSupplierG4(MaterialDynamicColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object apply(Object ignored) {
        return this.colors.g4();
    }
}
