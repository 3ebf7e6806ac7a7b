/*
 * Insets listener tied to one SearchView. Every dispatch calls SearchView.o with that SearchView,
 * the view and the insets, then returns the same insets object it received.
 */
package app.ads;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

public final class SearchViewInsetsApplier implements OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsApplier(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        SearchView.o(this.searchView, view, insets);
        return insets;
    }
}
