/*
 * Wraps the static MaterialDynamicColors.R0 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeR0Function implements Function {
    public DynamicSchemeR0Function() {
    }

    public DynamicSchemeR0Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before R0 is
        // reached.
        return MaterialDynamicColors.R0((DynamicScheme) obj);
    }
}
