/*
 * Wraps the static MaterialDynamicColors.A0 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeA0Function implements Function {
    public DynamicSchemeA0Function() {
    }

    public DynamicSchemeA0Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before A0 is
        // reached.
        return MaterialDynamicColors.A0((DynamicScheme) obj);
    }
}
