/*
 * Drives the settings screen and the screens it affects under Robolectric. The tests check that a
 * chosen theme or reading preference reaches the main, compose and lyrics screens. They also check
 * that ThemeManager reports a stored theme change until it is marked as applied, and that the
 * About and Help screens behave. Each test builds activities through Robolectric controllers and
 * reads its results from views, default shared preferences and ThemeManager, all through the
 * context the AppTest base class provides.
 */
package com.solmevel.apps.root.sacred_hymns_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.preference.ListPreference;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import com.solmevel.apps.root.sacred_hymns_2.addSongs.Compose;
import com.solmevel.apps.root.sacred_hymns_2.drawerItems.AboutActivity;
import com.solmevel.apps.root.sacred_hymns_2.drawerItems.HelpActivity;
import com.solmevel.apps.root.sacred_hymns_2.drawerItems.Settings;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** Settings and the themes, About and Help. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest {

    @Test
    public void aThemeChosenInSettingsIsAppliedWhenTheMainScreenResumes() {
        // The main screen is built first and its controller is kept so its lifecycle can be
        // stepped by hand later; before holds the first instance so the test can prove that
        // recreation replaces it.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Activity before = main.get();
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ListPreference theme = (ListPreference) settings.findPreference("theme");
        // The stored theme starts as light, so setting dark is a real change that ThemeManager
        // must report.
        assertEquals("light", theme.getValue());
        theme.setValue("dark");
        assertTrue(ThemeManager.isThemeChanged(context));

        // Pausing and resuming the main screen is where the change is expected to be picked up:
        // the flag must be cleared here, before the recreate.
        main.pause().resume();
        assertFalse(ThemeManager.isThemeChanged(context));
        main.recreate(); // what Android does on the recreate() the screen asked for
        // If the same instance survived, the status bar colour below would be read from the old
        // window.
        assertNotSame(before, main.get());
        assertEquals(context.getColor(R.color.i_night), main.get().getWindow().getStatusBarColor());

        Compose compose = Robolectric.buildActivity(Compose.class).setup().get();
        // A compose screen built after the switch must take the dark theme as well, which shows as
        // white text.
        assertEquals(Color.WHITE, ((EditText) compose.findViewById(R.id.an)).getCurrentTextColor());
    }

    @Test
    public void readingPreferencesChosenInSettingsShowOnTheLyricsScreen() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ((ListPreference) settings.findPreference("fontSize")).setValue("28");
        ((ListPreference) settings.findPreference("textcolor")).setValue("#0D47A1");
        // A ListPreference writes its value into the default shared preferences, which is where
        // the lyrics screen reads it.
        assertEquals("28", PreferenceManager.getDefaultSharedPreferences(context).getString("fontSize", null));

        // The lyrics screen needs these four extras to open; their values do not matter here
        // because only the styling is checked.
        SongLyricsActivity lyrics = Robolectric.buildActivity(SongLyricsActivity.class,
                new android.content.Intent(context, SongLyricsActivity.class).putExtra("_id", "1")
                        .putExtra("title", "t").putExtra("content", "c").putExtra("favourite", "0")).setup().get();
        TextView text = lyrics.findViewById(R.id.j);
        assertEquals(Color.parseColor("#0D47A1"), text.getCurrentTextColor());
        // getTextSize returns pixels, and dividing by scaledDensity turns the value back into sp,
        // so 28 sp must come back as 28 within 0.01.
        assertEquals(28f, text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void themeChangeIsReportedUntilMarkedAsApplied() {
        assertFalse(ThemeManager.isThemeChanged(context));
        // commit writes synchronously, so the next check already sees dark.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme", "dark").commit();
        assertTrue(ThemeManager.isThemeChanged(context));
        assertEquals("#FFFFFF", ThemeManager.getThemeColors(context).textColor);
        // After the theme is marked as applied, the same stored value is no longer a change, but
        // switching back to light is reported again, this time with black text.
        ThemeManager.markThemeAsApplied(context);
        assertFalse(ThemeManager.isThemeChanged(context));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("theme", "light").commit();
        assertTrue(ThemeManager.isThemeChanged(context));
        assertEquals("#000000", ThemeManager.getThemeColors(context).textColor);
    }

    @Test
    public void aboutShowsTheVersionAndHelpsUpButtonClosesIt() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("Sacred Hymns\nVersion 3.1.1", ((TextView) about.findViewById(R.id.o)).getText().toString());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertNotNull(help.findViewById(R.id.at));
        // The up button arrives as a menu item with the android.R.id.home id, and selecting it
        // must finish Help.
        help.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(help.isFinishing());
    }
}
