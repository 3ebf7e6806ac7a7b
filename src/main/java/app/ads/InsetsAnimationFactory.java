/*
 * Builds a new WindowInsetsAnimation from an insets type mask, an interpolator and a duration in
 * milliseconds, passing all three to the platform constructor unchanged.
 */
package app.ads;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class InsetsAnimationFactory {

    public static WindowInsetsAnimation createInsetsAnimation(
            int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
