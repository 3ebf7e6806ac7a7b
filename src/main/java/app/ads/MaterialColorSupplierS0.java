/*
 * Holds the MaterialDynamicColors given at construction and returns its s0() result on every
 * apply; the argument passed in is never read.
 */
package app.ads;

import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Lambda for MaterialDynamicColors colors that don't depend on scheme state.
public final class MaterialColorSupplierS0 implements Function {
    public final MaterialDynamicColors colors;

    public MaterialColorSupplierS0(MaterialDynamicColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object apply(Object ignored) {
        return this.colors.s0();
    }
}
