/*
 * Builds a WindowInsetsAnimation.Bounds from the two Insets, passing lower first and upper second
 * to the constructor.
 */
package app.ads;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class WindowInsetsBoundsFactory {
    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }
}
