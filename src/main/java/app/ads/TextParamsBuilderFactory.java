/*
 * Creates a new PrecomputedText.Params.Builder seeded with the given TextPaint.
 */
package app.ads;

import android.text.PrecomputedText;
import android.text.TextPaint;

public final class TextParamsBuilderFactory {
    /**
     * Each call returns a fresh builder, so settings on one never reach another.
     */
    public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
