/*
 * Wraps the static MaterialDynamicColors.q2 call as a raw Function, so it can be handed to code
 * that maps a scheme to a value.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeQ2Function implements Function {
    public SchemeQ2Function() {}

    // The argument is ignored.
    public SchemeQ2Function(final int unused) {}

    @Override
    public final Object apply(final Object scheme) {
        // The cast throws ClassCastException if the argument is not a DynamicScheme.
        return MaterialDynamicColors.q2((DynamicScheme) scheme);
    }
}
