/*
 * Wraps the static MaterialDynamicColors.h2 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeH2Function implements Function {
    public DynamicSchemeH2Function() {
    }

    public DynamicSchemeH2Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before h2 is
        // reached.
        return MaterialDynamicColors.h2((DynamicScheme) obj);
    }
}
