/*
 * Wraps the static MaterialDynamicColors.F0 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeF0Function implements Function {
    public DynamicSchemeF0Function() {
    }

    public DynamicSchemeF0Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before F0 is
        // reached.
        return MaterialDynamicColors.F0((DynamicScheme) obj);
    }
}
