/*
 * Reads field i of a DynamicScheme through the generic Function interface and keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicSchemeIFieldFunction implements Function {
    public DynamicSchemeIFieldFunction() {
    }

    public DynamicSchemeIFieldFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Null input throws NullPointerException, and any other non-scheme type throws
        // ClassCastException.
        return ((DynamicScheme) obj).i;
    }
}
