/*
 * Runs the app's start the way the launcher would. SplashActivity is built, and the clock is
 * advanced to just before and then just after five seconds from the start. MainActivity is then
 * built from the intent the splash sent, and its three-page pager and its All list of five hymns
 * are checked.
 */
package com.solmevel.apps.root.sacred_hymns_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start, as Android starts it: the launcher SplashActivity, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTest {

    @Test
    public void splashOpensMainScreenAfterFiveSeconds() {
        // The time is taken before setup because setup already uses up part of the five seconds.
        long start = SystemClock.uptimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() lets the splash animations run to their end, about 2.9 s
        idle(start + 4990 - SystemClock.uptimeMillis());
        assertEquals(null, nextStarted(splash));

        // 110 ms more brings the time to 5100 ms, past the delay, so the main screen must now have
        // been started and the splash finished.
        idle(110);
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.ac);
        assertEquals(3, pager.getAdapter().getCount());
        ListView all = main.findViewById(R.id.listview);
        // The printed line is only for someone reading the test output; it has no effect on the
        // result.
        System.out.println("Main screen reached: tabs " + pager.getAdapter().getPageTitle(0) + ", "
                + pager.getAdapter().getPageTitle(1) + ", " + pager.getAdapter().getPageTitle(2)
                + "; the All tab lists " + all.getCount() + " hymns");
        assertEquals(5, all.getCount());
    }
}
