/*
 * Reads field i of a DynamicScheme, which is the same work DynamicSchemeIFieldFunction does.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicSchemeIFieldFunctionFive implements Function {
    public DynamicSchemeIFieldFunctionFive() {
    }

    public DynamicSchemeIFieldFunctionFive(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Null input throws NullPointerException, and any other non-scheme type throws
        // ClassCastException.
        return ((DynamicScheme) obj).i;
    }
}
