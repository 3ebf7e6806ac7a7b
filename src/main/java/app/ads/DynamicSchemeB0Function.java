/*
 * Wraps the static MaterialDynamicColors.B0 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeB0Function implements Function {
    public DynamicSchemeB0Function() {
    }

    public DynamicSchemeB0Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before B0 is
        // reached.
        return MaterialDynamicColors.B0((DynamicScheme) obj);
    }
}
