/*
 * Ignores its argument and returns the captured Hct's c field, read at each call rather than once
 * at construction.
 */
package app.ads;

import com.google.android.material.color.utilities.Hct;

import java.util.function.Function;

public final class HctToneFunction implements Function {
    public final Hct hct;

    public HctToneFunction(Hct hct) {
        this.hct = hct;
    }

    @Override
    public final Object apply(Object scheme) {
        return this.hct.c;
    }
}
