/*
 * A row of tabs for a ViewPager: one tab per page title, a tap on a tab selects its page, and an
 * indicator in the colorizer's colour is drawn under the selected tab, following swipes.
 */
package com.solmevel.apps.root.sacred_hymns_2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SlidingTabLayout extends LinearLayout {

    /**
     * Gives the indicator colour for a tab position; until one is set, onDraw draws no indicator
     * at all.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int tabPadding;
    /**
     * This is read only while setViewPager builds the tabs, so it must be set before that call to
     * take effect.
     */
    private boolean distributeEvenly;
    private TabColorizer tabColorizer;
    /**
     * The page shown or scrolled from, and how far the swipe has moved toward the next page (0 to
     * 1); both are updated by the pager's callbacks.
     */
    private int selectedPosition;
    private float selectionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // LinearLayout skips onDraw by default; clearing this flag lets the indicator be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // Sizes in dp are turned into pixels: at density 2 the indicator is 6 px tall and each tab
        // has 32 px of padding.
        indicatorHeight = Math.round(3 * density);
        tabPadding = Math.round(16 * density);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
        invalidate();
    }

    public void setViewPager(final ViewPager viewPager) {
        // The tabs are rebuilt from scratch, so calling this again replaces the old ones; the
        // pager must already have its adapter, because it is used without a check.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // When distributed evenly, each tab gets width 0 and weight 1, so three tabs split the
            // row into thirds; otherwise each tab is as wide as its text.
            LayoutParams lp = distributeEvenly
                    ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            addView(tab, lp);
        }
        selectedPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selectedPosition = position;
                selectionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                selectionOffset = 0f;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before a colorizer is set, or when the selected position has no tab, as
        // before setViewPager runs (position 0, no children).
        if (tabColorizer == null || selectedPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(selectedPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // During a swipe the indicator slides between the two tabs: with the current tab at 0–100,
        // the next at 100–250 and an offset of 0.5, it spans 50 to 175.
        if (selectionOffset > 0f && selectedPosition + 1 < getChildCount()) {
            View next = getChildAt(selectedPosition + 1);
            left += selectionOffset * (next.getLeft() - left);
            right += selectionOffset * (next.getRight() - right);
        }
        // The colour follows the tab the swipe started from, not the tab it moves toward.
        indicatorPaint.setColor(tabColorizer.getIndicatorColor(selectedPosition));
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
