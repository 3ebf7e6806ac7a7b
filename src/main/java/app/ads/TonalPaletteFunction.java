/*
 * Returns the TonalPalette captured at construction for any argument. The scheme passed to apply
 * is never read, so the result never varies.
 */
package app.ads;

import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

public final class TonalPaletteFunction implements Function {
    public final TonalPalette palette;

    public TonalPaletteFunction(TonalPalette palette) {
        this.palette = palette;
    }

    @Override
    public final Object apply(Object scheme) {
        return this.palette;
    }
}
