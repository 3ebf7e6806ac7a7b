/*
 * Wraps the static MaterialDynamicColors.K1 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeK1Function implements Function {
    public DynamicSchemeK1Function() {
    }

    public DynamicSchemeK1Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before K1 is
        // reached.
        return MaterialDynamicColors.K1((DynamicScheme) obj);
    }
}
