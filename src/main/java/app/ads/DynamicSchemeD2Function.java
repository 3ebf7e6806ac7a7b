/*
 * Wraps the static MaterialDynamicColors.D2 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeD2Function implements Function {
    public DynamicSchemeD2Function() {
    }

    public DynamicSchemeD2Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before D2 is
        // reached.
        return MaterialDynamicColors.D2((DynamicScheme) obj);
    }
}
