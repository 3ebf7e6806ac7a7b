/*
 * Returns a new, empty WindowInsets.Builder that callers fill in.
 */
package app.ads;

import android.view.WindowInsets;

public final class WindowInsetsBuilderFactory {
    public static WindowInsets.Builder createWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }
}
