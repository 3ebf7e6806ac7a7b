/*
 * Wraps the static MaterialDynamicColors.q3 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeQ3Function implements Function {
    public DynamicSchemeQ3Function() {
    }

    public DynamicSchemeQ3Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before q3 is
        // reached.
        return MaterialDynamicColors.q3((DynamicScheme) obj);
    }
}
