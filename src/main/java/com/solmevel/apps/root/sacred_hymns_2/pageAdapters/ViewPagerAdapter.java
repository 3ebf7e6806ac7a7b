/*
 * Feeds the main screen's ViewPager: "All" (Tab1), "Index" (Tab2) and "Favorite" (Tab3), with the
 * titles MainActivity passes in, which SlidingTabLayout shows as the tabs.
 */
package com.solmevel.apps.root.sacred_hymns_2.pageAdapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solmevel.apps.root.sacred_hymns_2.fragments.Tab1;
import com.solmevel.apps.root.sacred_hymns_2.fragments.Tab2;
import com.solmevel.apps.root.sacred_hymns_2.fragments.Tab3;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final CharSequence[] titles;
    private final int numbOfTabs;

    public ViewPagerAdapter(FragmentManager fm, CharSequence[] titles, int numbOfTabs) {
        super(fm);
        this.titles = titles;
        this.numbOfTabs = numbOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new Tab1();
        } else if (position == 1) {
            return new Tab2();
        }
        return new Tab3();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return numbOfTabs;
    }
}
