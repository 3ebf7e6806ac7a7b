/*
 * Wraps the static MaterialDynamicColors.s3 call as a Function that takes a DynamicScheme and
 * keeps no state.
 */
package app.ads;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeS3Function implements Function {
    public DynamicSchemeS3Function() {
    }

    public DynamicSchemeS3Function(int i) {
    }

    @Override
    public final Object apply(Object obj) {
        // Input that is not a DynamicScheme fails here with ClassCastException before s3 is
        // reached.
        return MaterialDynamicColors.s3((DynamicScheme) obj);
    }
}
