/*
 * Drives MainActivity under Robolectric, starting each test from a fully set-up screen, with the
 * drawer and navigation view looked up once in open. The tests cover a repackaged copy stopping
 * before setup, the three tabs and their two-way link to the pager, and the status bar colour with
 * the one-time notice flag. They also cover the intent each drawer item starts, the menu and back
 * keys on the drawer, and the exit dialog. Started intents are taken from the shadow activity one
 * at a time, so each action is checked right after it runs.
 */
package com.solmevel.apps.root.sacred_hymns_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.solmevel.apps.root.sacred_hymns_2.addSongs.Compose;
import com.solmevel.apps.root.sacred_hymns_2.addSongs.NewSongs;
import com.solmevel.apps.root.sacred_hymns_2.drawerItems.AboutActivity;
import com.solmevel.apps.root.sacred_hymns_2.drawerItems.HelpActivity;
import com.solmevel.apps.root.sacred_hymns_2.drawerItems.Settings;
import com.solmevel.apps.root.sacred_hymns_2.view.SlidingTabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The main screen: tabs over the pager, the status bar, the drawer and its items, leaving. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    private MainActivity main;
    private DrawerLayout drawer;
    private NavigationView nav;

    @Before
    public void open() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = main.findViewById(R.id.l);
        nav = main.findViewById(R.id.aa);
    }

    /** The app as a copy under another package name would run it. */
    public static class Repackaged extends MainActivity {
        /**
         * Only the package name differs, so the comparison with the build's application id fails
         * for this subclass.
         */
        @Override
        public String getPackageName() {
            return "a.copy.of.the.app";
        }
    }

    @Test
    public void aCopyUnderAnotherPackageClosesBeforeAnySetup() {
        // Only create is run, because a copy that fails the check must finish inside onCreate.
        MainActivity copy = Robolectric.buildActivity(Repackaged.class).create().get();
        // Activity records in this field that super.onCreate ran; reading it shows the check
        // happens after that call, which Android requires.
        assertTrue("super.onCreate ran, which Android checks", ReflectionHelpers.<Boolean>getField(copy, "mCalled"));
        assertTrue(copy.isFinishing());
        // No pager in the view tree means setContentView never ran.
        assertNull(copy.findViewById(R.id.ac));
    }

    @Test
    public void tabsShowTheTitlesAndSwitchPagesBothWays() {
        SlidingTabLayout tabs = main.findViewById(R.id.as);
        ViewPager pager = main.findViewById(R.id.ac);
        // There is one tab per adapter page, each titled with the pager's title for that page.
        assertEquals(3, tabs.getChildCount());
        assertEquals("All", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("Index", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("Favorite", ((TextView) tabs.getChildAt(2)).getText().toString());

        // A tab tap moves the pager, and a direct pager move must also work, so the link is
        // exercised in both directions.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void statusBarTakesTheThemesDarkPrimaryAndTheMigrationNoticeRunsOnce() {
        assertEquals(context.getColor(R.color.i), main.getWindow().getStatusBarColor());
        // After setup the first-run flag is stored as false, so a later launch skips the notice; a
        // missing value reads as true, meaning not yet shown.
        assertFalse(context.getSharedPreferences("app_prefs", 0).getBoolean("first_run_v2_2_3", true));
    }

    /**
     * Runs the menu action as a tap would, then takes the intent the activity started from the
     * shadow; each call consumes one intent.
     */
    private Intent select(int id) {
        nav.getMenu().performIdentifierAction(id, 0);
        return nextStarted(main);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        assertEquals(Compose.class.getName(), select(R.id.h).getComponent().getClassName());
        assertEquals(NewSongs.class.getName(), select(R.id.i).getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), select(R.id.b).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), select(R.id.a).getComponent().getClassName());

        // Settings is started for a result with request code 100, so it is found among
        // started-for-result intents rather than plain ones.
        nav.getMenu().performIdentifierAction(R.id.ag, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult settings =
                shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Settings.class.getName(), settings.intent.getComponent().getClassName());
        assertEquals(100, settings.requestCode);

        // External links are ACTION_VIEW intents; only the host prefix is fixed here.
        Intent youtube = select(R.id.g);
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertTrue(youtube.getData().toString().startsWith("https://www.youtube.com/"));

        // Sharing goes through a chooser, so shared unwraps it to the inner send intent.
        nav.getMenu().performIdentifierAction(R.id.z, 0);
        Intent share = shared(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.solmevel.apps.root.sacred_hymns_2"));
    }

    /**
     * Finds the item by its shown title rather than its id and runs it through performItemAction,
     * so the item's own click handler fires; an unknown title fails the test.
     */
    private Intent tapLinkItem(String title) {
        MenuBuilder menu = (MenuBuilder) nav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (title.contentEquals(item.getTitle())) {
                menu.performItemAction(item, 0);
                return nextStarted(main);
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    @Test
    public void drawerLinkItemsRunTheirClickHandlers() {
        assertEquals("https://www.publisher.example", tapLinkItem("Website").getData().toString());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Publisher",
                tapLinkItem("More apps").getData().toString());
        assertEquals("market://details?id=com.solmevel.apps.root.sacred_hymns_2",
                tapLinkItem("Rate app").getData().toString());
        assertEquals("https://play.google.com/store/apps/details?id=com.solmevel.apps.root.sacred_hymns",
                tapLinkItem("Upgrade").getData().toString());
    }

    /** The drawer slides on the frames a device draws: let them pass. */
    private void slide() {
        // Sixty steps of 16 ms, about a second, advance the drawer's scroller until the slide
        // settles.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            idle(16);
        }
    }

    @Test
    public void menuKeyOpensTheDrawerAndBackClosesIt() {
        // True from onKeyDown means the menu key was consumed to open the drawer.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        slide();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // With the drawer open, back only closes it and does not finish the activity.
        main.onBackPressed();
        slide();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
    }

    @Test
    public void exitDialogNoKeepsTheAppAndYesClosesIt() {
        // With the drawer closed, back asks before leaving instead of finishing at once.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Clicking a dialog button dismisses it through a message on the main looper, so the
        // looper is idled before checking.
        idle(100);
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        // The drawer's exit item opens the same confirmation, this time with a message body; yes
        // finishes the activity.
        nav.getMenu().performIdentifierAction(R.id.q, 0);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(android.R.id.message));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(main.isFinishing());
    }
}
