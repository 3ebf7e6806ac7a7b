/*
 * Wraps the static MaterialDynamicColors.S1 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeS1Function implements Function {
    public DynamicSchemeS1Function() {
    }

    public DynamicSchemeS1Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before S1 is
        // reached.
        return MaterialDynamicColors.S1((DynamicScheme) obj);
    }
}
