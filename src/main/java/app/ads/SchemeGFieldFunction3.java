/*
 * Reads the g field of the DynamicScheme passed in; a wrong type throws ClassCastException, and
 * null throws NullPointerException.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class SchemeGFieldFunction3 implements Function {
    public SchemeGFieldFunction3() {}

    @Override
    public final Object apply(Object scheme) {
        return ((DynamicScheme) scheme).g;
    }

    public SchemeGFieldFunction3(int i) {}
}
