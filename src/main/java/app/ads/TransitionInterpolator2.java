/*
 * Holds no state; both constructors give identical instances, and getInterpolation returns
 * Transition.ax(v) as is.
 */
package app.ads;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

// Interpolator that delegates to Transition.ax.
public final class TransitionInterpolator2 implements Interpolator {
    public TransitionInterpolator2() {}

    @Override
    public final float getInterpolation(float v) {
        return Transition.ax(v);
    }

    public TransitionInterpolator2(int i) {}
}
