/*
 * Acts as a constant Function that returns the boxed Double 0.0 for every DynamicScheme it is
 * given.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicSchemeZeroFunction implements Function {
    public DynamicSchemeZeroFunction() {
    }

    public DynamicSchemeZeroFunction(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // The cast still throws ClassCastException for input that is not a DynamicScheme, while
        // null passes through.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        return 0.0;
    }
}
