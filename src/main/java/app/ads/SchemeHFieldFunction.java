/*
 * Reads the h field of the DynamicScheme passed in; a wrong type throws ClassCastException, and
 * null throws NullPointerException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeHFieldFunction implements Function {
    public SchemeHFieldFunction() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).h;
    }

    public SchemeHFieldFunction(int i) {}
}
