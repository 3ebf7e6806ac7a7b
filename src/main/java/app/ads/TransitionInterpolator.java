/*
 * Exposes Transition.ar as a constraintlayout Interpolator, mapping each progress float through
 * that static call.
 */
package app.ads;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

public final class TransitionInterpolator implements Interpolator {
    public TransitionInterpolator() {
    }

    /**
     * The int argument is ignored, so both constructors give the same stateless interpolator.
     */
    public TransitionInterpolator(int i) {
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        return Transition.ar(f);
    }
}
