/*
 * Wraps the static MaterialDynamicColors.A3 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeA3Function implements Function {
    public DynamicSchemeA3Function() {
    }

    public DynamicSchemeA3Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before A3 is
        // reached.
        return MaterialDynamicColors.A3((DynamicScheme) obj);
    }
}
