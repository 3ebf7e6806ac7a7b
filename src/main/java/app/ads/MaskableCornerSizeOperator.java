/*
 * Supplies MaskableFrameLayout.a as a ShapeAppearanceModel.CornerSizeUnaryOperator, mapping each
 * given CornerSize through that static call.
 */
package app.ads;

import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class MaskableCornerSizeOperator implements ShapeAppearanceModel.CornerSizeUnaryOperator {
    public MaskableCornerSizeOperator() {
    }

    /**
     * The int argument is ignored, so both constructors build the same stateless operator.
     */
    public MaskableCornerSizeOperator(int i) {
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }
}
