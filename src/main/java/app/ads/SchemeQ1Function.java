/*
 * Wraps the static MaterialDynamicColors.q1 call as a raw Function, so it can be handed to code
 * that maps a scheme to a value.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeQ1Function implements Function {
    public SchemeQ1Function() {}

    // The argument is ignored.
    public SchemeQ1Function(final int unused) {}

    @Override
    public final Object apply(final Object scheme) {
        // The cast throws ClassCastException if the argument is not a DynamicScheme.
        return MaterialDynamicColors.q1((DynamicScheme) scheme);
    }
}
