/*
 * Wraps the static MaterialDynamicColors.K2 call as a raw Function, so it can be handed to code
 * that maps a scheme to a value.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class SchemeK2Function implements Function {
    public SchemeK2Function() {}

    // The argument is ignored.
    public SchemeK2Function(final int unused) {}

    @Override
    public final Object apply(final Object scheme) {
        // The cast throws ClassCastException if the argument is not a DynamicScheme.
        return MaterialDynamicColors.K2((DynamicScheme) scheme);
    }
}
