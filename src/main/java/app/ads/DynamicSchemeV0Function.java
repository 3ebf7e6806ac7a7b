/*
 * Wraps the static MaterialDynamicColors.V0 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeV0Function implements Function {
    public DynamicSchemeV0Function() {
    }

    public DynamicSchemeV0Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before V0 is
        // reached.
        return MaterialDynamicColors.V0((DynamicScheme) obj);
    }
}
