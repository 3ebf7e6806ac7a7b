/*
 * Reads field h of a DynamicScheme, which is the same work DynamicSchemeHFieldFunction does.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicSchemeHFieldFunctionTwo implements Function {
    public DynamicSchemeHFieldFunctionTwo() {
    }

    public DynamicSchemeHFieldFunctionTwo(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Null input throws NullPointerException, and any other non-scheme type throws
        // ClassCastException.
        return ((DynamicScheme) obj).h;
    }
}
