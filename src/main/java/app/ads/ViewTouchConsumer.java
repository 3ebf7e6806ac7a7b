/*
 * Hands each touch to SearchView.p and returns true, so the event counts as consumed and the
 * view's own onTouchEvent is skipped.
 */
package app.ads;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class ViewTouchConsumer implements View.OnTouchListener {
    public ViewTouchConsumer() {}

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        SearchView.p(view, event);
        return true;
    }

    public ViewTouchConsumer(int i) {}
}
