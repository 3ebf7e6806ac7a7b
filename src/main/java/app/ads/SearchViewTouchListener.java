/*
 * The SearchView is fixed at construction. Returning false lets the touched view's own
 * onTouchEvent still handle each event after SearchView.j runs.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

// Forwards touches to SearchView.j without consuming them.
public final class SearchViewTouchListener implements View.OnTouchListener {
    public final SearchView searchView;

    public SearchViewTouchListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SearchView.j(this.searchView, view, event);
        return false;
    }
}
