/*
 * Opens the lyrics screen on hymns read from SecureDatabaseHelper and checks what it shows and how
 * its controls respond. The tests cover the saved reading preferences, the panel that a tap shows
 * and a timer hides, the bounded size steps, the favourite star, tune playback once per stanza,
 * the share and upgrade intents, the tap test on the edit button, and back. Each test calls open
 * to build the screen. controller keeps that screen's lifecycle so a test can step it by hand, and
 * each later call to open replaces it.
 */
package com.solmevel.apps.root.sacred_hymns_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The lyrics screen: what it shows, the reading aids, favourite, tune, share, upgrade and edit. */
@RunWith(RobolectricTestRunner.class)
public class SongLyricsTest extends AppTest {

    /**
     * Set by open and used by the tests that pause, stop or restart the screen; it always refers
     * to the screen opened most recently.
     */
    private ActivityController<SongLyricsActivity> controller;

    /**
     * Title and content come from the database, so the screen receives what a list would pass.
     * favourite is always sent as "0", and the number is sent unpadded as a string.
     */
    private SongLyricsActivity open(int id) {
        SecureDatabaseHelper helper = SecureDatabaseHelper.getInstance(context);
        Intent intent = new Intent(context, SongLyricsActivity.class)
                .putExtra("_id", String.valueOf(id))
                .putExtra("title", helper.getSongTitle(id))
                .putExtra("content", helper.getSongContent(id))
                .putExtra("favourite", "0");
        controller = Robolectric.buildActivity(SongLyricsActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Text size in sp, so it can be compared with the stored preference; for example, 48 px at a
     * scaledDensity of 2 gives 24.
     */
    private static float sp(TextView view) {
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Sends a single-pointer event whose down time and event time are both now, with meta state 0.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void showsTitleAndLyricsWithTheSavedReadingPreferences() {
        // commit writes synchronously, so all four values are stored before open builds the
        // screen.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("background", "#000000").putString("textcolor", "#FFFFFF")
                .putString("fontSize", "24").putString("lineSpace", "1.5").commit();
        SongLyricsActivity lyrics = open(2);

        // The title bar shows the number, a dot and a space, then the title.
        assertEquals("2. Quiet Waters", lyrics.getTitle().toString());
        TextView text = lyrics.findViewById(R.id.j);
        assertTrue(text.getText().toString().startsWith("1\nBeside the quiet waters"));
        assertEquals(Color.WHITE, text.getCurrentTextColor());
        assertEquals(24f, sp(text), 0.01f);
        assertEquals(1.5f, text.getLineSpacingMultiplier(), 0.001f);
        assertEquals(Color.BLACK, ((ColorDrawable) lyrics.findViewById(R.id.ak).getBackground()).getColor());
        // The screen must set the keep-screen-on window flag while the lyrics are shown.
        assertTrue((lyrics.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void tappingLyricsShowsTheControlsForThreeSecondsAndTheSizeStepsWithinBounds() {
        SongLyricsActivity lyrics = open(1);
        View panel = lyrics.findViewById(R.id.v);
        View edit = lyrics.findViewById(R.id.n);
        TextView text = lyrics.findViewById(R.id.j);
        // The controls start hidden and only a touch on the lyrics shows them.
        assertEquals(View.GONE, panel.getVisibility());

        touch(text, MotionEvent.ACTION_DOWN, 5, 5);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, edit.getVisibility());

        // The press happens 2 s after the tap. Because the panel is still visible 2 s after the
        // press and gone after 3 s, the hide timer is counted from the last press.
        idle(2000);
        lyrics.findViewById(R.id.u).performClick();
        // One press from the default size gives 20 sp and stores "20", so each press also writes
        // the preference.
        assertEquals(20f, sp(text), 0.01f);
        assertEquals("20", PreferenceManager.getDefaultSharedPreferences(context).getString("fontSize", null));
        idle(2000);
        assertEquals("a press restarts the hide timer", View.VISIBLE, panel.getVisibility());
        idle(1000);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, edit.getVisibility());

        // Ten more presses would go past the limit. The size stops at 36 sp and a toast names the
        // maximum.
        for (int i = 0; i < 10; i++) lyrics.findViewById(R.id.u).performClick();
        assertEquals(36f, sp(text), 0.01f);
        assertEquals("Maximum font size reached", ShadowToast.getTextOfLatestToast());
        // Twenty presses the other way stop at 10 sp, and the stored value follows the clamped
        // size.
        for (int i = 0; i < 20; i++) lyrics.findViewById(R.id.t).performClick();
        assertEquals(10f, sp(text), 0.01f);
        assertEquals("Minimum font size reached", ShadowToast.getTextOfLatestToast());
        assertEquals("10", PreferenceManager.getDefaultSharedPreferences(context).getString("fontSize", null));
    }

    @Test
    public void starTogglesTheFavouriteInTheDatabase() {
        SongLyricsActivity lyrics = open(3);
        lyrics.findViewById(R.id.s).performClick();
        assertEquals("3", SecureDatabaseHelper.getInstance(context).exportFavorites());
        assertEquals("Song 3 added to favourite ", ShadowToast.getTextOfLatestToast());
        // Taking the screen through stop and restart makes it refresh; the star must then show the
        // "on" drawable because the database now marks hymn 3 as a favourite.
        controller.pause().stop().restart().resume();
        ImageButton star = lyrics.findViewById(R.id.s);
        // The drawable's shadow gives the resource id it was loaded from.
        assertEquals(android.R.drawable.btn_star_big_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        lyrics.findViewById(R.id.s).performClick();
        assertEquals("", SecureDatabaseHelper.getInstance(context).exportFavorites());
    }

    @Test
    public void playRepeatsTheTuneOncePerStanzaAndReportsAHymnWithoutOne() {
        // Registers a 200 ms tune under hymn 1's resource URI so the shadow player can prepare and
        // finish it; hymn 2 gets no entry.
        DataSource tune = DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.a0001);
        // MediaInfo(200, 0) means a 200 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(tune, new ShadowMediaPlayer.MediaInfo(200, 0));
        SongLyricsActivity lyrics = open(1);

        lyrics.findViewById(R.id.ad).performClick();
        MediaPlayer first = lyrics.mediaPlayer;
        assertEquals("Playing hymn 1 (Stanza 1/3)", ShadowToast.getTextOfLatestToast());
        // 250 ms covers one 200 ms play, so each idle moves playback to the next stanza, counting
        // to the three stanzas the screen reports for hymn 1.
        idle(250);
        assertEquals("Playing hymn 1 (Stanza 2/3)", ShadowToast.getTextOfLatestToast());
        // Each finished player must reach the END state, so a new player is made for every stanza.
        assertEquals("the finished player is released", ShadowMediaPlayer.State.END, shadowOf(first).getState());
        idle(250);
        assertEquals("Playing hymn 1 (Stanza 3/3)", ShadowToast.getTextOfLatestToast());
        idle(250);
        assertEquals("Hymn 1 completed (3 stanzas)", ShadowToast.getTextOfLatestToast());

        SongLyricsActivity other = open(2);
        other.findViewById(R.id.ad).performClick();
        // A hymn with no registered tune gives the not-available toast instead of playing.
        assertEquals("Audio file not available for hymn 2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndUpgradeSendTheirIntents() {
        SongLyricsActivity lyrics = open(4);
        // The handlers are called directly, so no view is passed.
        lyrics.shareButton(null);
        Intent share = shared(lyrics);
        assertEquals("Lamp Unto My Feet", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("1\nYour word, a lamp unto my feet"));

        lyrics.upgrade(null);
        assertEquals("market://details?id=com.example.sacred_hymns", nextStarted(lyrics).getData().toString());
    }

    @Test
    public void aQuickTapOnTheEditButtonOpensTheEditorWhileAHoldOrDragDoesNot() throws Exception {
        SongLyricsActivity lyrics = open(5);
        View edit = lyrics.findViewById(R.id.n);

        touch(edit, MotionEvent.ACTION_DOWN, 10, 10);
        // A 250 ms hold counts as a press, not a tap, so no editor is started.
        Thread.sleep(250); // the screen times the press on the wall clock
        touch(edit, MotionEvent.ACTION_UP, 10, 10);
        assertNull(nextStarted(lyrics));

        touch(edit, MotionEvent.ACTION_DOWN, 10, 10);
        // A 50 px move between down and up counts as a drag, so again nothing starts.
        touch(edit, MotionEvent.ACTION_MOVE, 60, 10);
        touch(edit, MotionEvent.ACTION_UP, 60, 10);
        assertNull(nextStarted(lyrics));

        touch(edit, MotionEvent.ACTION_DOWN, 10, 10);
        // A 2 px shift with no wait is a quick tap: EditSong opens with this hymn's id and title.
        touch(edit, MotionEvent.ACTION_UP, 12, 10);
        Intent editor = nextStarted(lyrics);
        assertEquals(EditSong.class.getName(), editor.getComponent().getClassName());
        assertEquals("5", editor.getStringExtra("_id"));
        assertEquals("Evening Hymn", editor.getStringExtra("title"));
    }

    @Test
    public void backLeavesAtOnceSinceNoInterstitialLoads() {
        SongLyricsActivity lyrics = open(1);
        // With no interstitial ad loaded, back finishes the screen at once.
        lyrics.onBackPressed();
        assertTrue(lyrics.isFinishing());
    }
}
