/*
 * Insets listener that hands its stored margin params and two ints, with the view and incoming
 * insets, to SearchView.i on every dispatch, then returns the same insets object it received.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

public final class MarginInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Set once at construction; the same params object goes to every call.
     */
    public final ViewGroup.MarginLayoutParams marginParams;
    public final int startInset;
    public final int endInset;

    public MarginInsetsListener(ViewGroup.MarginLayoutParams marginParams, int startInset, int endInset) {
        this.marginParams = marginParams;
        this.startInset = startInset;
        this.endInset = endInset;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SearchView.i(this.marginParams, this.startInset, this.endInset, view, insets);
        return insets;
    }
}
