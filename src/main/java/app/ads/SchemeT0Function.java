/*
 * Wraps the static MaterialDynamicColors.T0 call as a raw Function, so it can be handed to code
 * that maps a scheme to a value.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeT0Function implements Function {
    public SchemeT0Function() {}

    // The argument is ignored.
    public SchemeT0Function(final int unused) {}

    @Override
    public final Object apply(final Object scheme) {
        // The cast throws ClassCastException if the argument is not a DynamicScheme.
        return MaterialDynamicColors.T0((DynamicScheme) scheme);
    }
}
