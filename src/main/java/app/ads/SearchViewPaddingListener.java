/*
 * ViewUtils insets callback bound to one SearchView. On each dispatch it passes that SearchView,
 * the view, the insets and the relative padding to SearchView.n, then returns the received insets
 * object unchanged.
 */
package app.ads;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.search.SearchView;

public final class SearchViewPaddingListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewPaddingListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        SearchView.n(this.searchView, view, insets, padding);
        return insets;
    }
}
