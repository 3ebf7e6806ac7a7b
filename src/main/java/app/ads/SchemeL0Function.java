/*
 * Wraps the static MaterialDynamicColors.L0 call as a raw Function, so it can be handed to code
 * that maps a scheme to a value.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeL0Function implements Function {
    public SchemeL0Function() {}

    // The argument is ignored.
    public SchemeL0Function(final int unused) {}

    @Override
    public final Object apply(final Object scheme) {
        // The cast throws ClassCastException if the argument is not a DynamicScheme.
        return MaterialDynamicColors.L0((DynamicScheme) scheme);
    }
}
