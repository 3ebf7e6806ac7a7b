/*
 * Reads field j of a DynamicScheme, which is the same work DynamicSchemeJFieldFunction does.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicSchemeJFieldFunctionTwo implements Function {
    public DynamicSchemeJFieldFunctionTwo() {
    }

    public DynamicSchemeJFieldFunctionTwo(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Null input throws NullPointerException, and any other non-scheme type throws
        // ClassCastException.
        return ((DynamicScheme) obj).j;
    }
}
