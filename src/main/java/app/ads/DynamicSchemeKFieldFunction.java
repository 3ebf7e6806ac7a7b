/*
 * Reads field k of a DynamicScheme through the generic Function interface and keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicSchemeKFieldFunction implements Function {
    public DynamicSchemeKFieldFunction() {
    }

    public DynamicSchemeKFieldFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Null input throws NullPointerException, and any other non-scheme type throws
        // ClassCastException.
        return ((DynamicScheme) obj).k;
    }
}
