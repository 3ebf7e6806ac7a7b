/*
 * Exposes the field h of a DynamicScheme as a Function, so it can be passed where a getter is
 * expected.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeFieldHGetterA implements Function {
    public SchemeFieldHGetterA() {}

    // The argument is ignored.
    public SchemeFieldHGetterA(final int unused) {}

    @Override
    public final Object apply(final Object scheme) {
        // A null argument throws NullPointerException; a non-DynamicScheme throws
        // ClassCastException.
        return ((DynamicScheme) scheme).h;
    }
}
