/*
 * Lets a TextInputLayout count characters through TextInputLayout.b instead of its default
 * counter.
 */
package app.ads;

import android.text.Editable;

import com.google.android.material.textfield.TextInputLayout;

public final class TextLengthCounter implements TextInputLayout.LengthCounter {
    public TextLengthCounter() {}

    // The argument is ignored.
    public TextLengthCounter(final int unused) {}

    @Override
    public final int countLength(final Editable editable) {
        // The Editable is passed through unchanged, and whatever b returns becomes the counted
        // length.
        return TextInputLayout.b(editable);
    }
}
