/*
 * Wraps the static MaterialDynamicColors.Y2 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeY2Function implements Function {
    public DynamicSchemeY2Function() {
    }

    public DynamicSchemeY2Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before Y2 is
        // reached.
        return MaterialDynamicColors.Y2((DynamicScheme) obj);
    }
}
