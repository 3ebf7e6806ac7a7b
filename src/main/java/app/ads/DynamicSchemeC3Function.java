/*
 * Wraps the static MaterialDynamicColors.c3 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeC3Function implements Function {
    public DynamicSchemeC3Function() {
    }

    public DynamicSchemeC3Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before c3 is
        // reached.
        return MaterialDynamicColors.c3((DynamicScheme) obj);
    }
}
