/*
 * Binds one MaterialDynamicColors instance and exposes its v4 call as a Function over a
 * DynamicScheme.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorsWrapperV4 implements Function {
    /**
     * Set once by the constructor; if it is null, every apply call throws NullPointerException.
     */
    public final MaterialDynamicColors dynamicColors;

    public MaterialColorsWrapperV4(MaterialDynamicColors materialDynamicColors) {
        this.dynamicColors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        MaterialDynamicColors materialDynamicColors = this.dynamicColors;
        // The cast still rejects input that is not a DynamicScheme with ClassCastException, but
        // the returned value comes only from dynamicColors.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        return materialDynamicColors.v4();
    }
}
