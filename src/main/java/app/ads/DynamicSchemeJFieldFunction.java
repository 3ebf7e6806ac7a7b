/*
 * Reads field j of a DynamicScheme through the generic Function interface and keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicSchemeJFieldFunction implements Function {
    public DynamicSchemeJFieldFunction() {
    }

    public DynamicSchemeJFieldFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Null input throws NullPointerException, and any other non-scheme type throws
        // ClassCastException.
        return ((DynamicScheme) obj).j;
    }
}
