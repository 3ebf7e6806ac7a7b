/*
 * Wraps the static MaterialDynamicColors.O2 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeO2Function implements Function {
    public DynamicSchemeO2Function() {
    }

    public DynamicSchemeO2Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before O2 is
        // reached.
        return MaterialDynamicColors.O2((DynamicScheme) obj);
    }
}
