/*
 * Wraps the static MaterialDynamicColors.u3 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeU3Function implements Function {
    public DynamicSchemeU3Function() {
    }

    public DynamicSchemeU3Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before u3 is
        // reached.
        return MaterialDynamicColors.u3((DynamicScheme) obj);
    }
}
