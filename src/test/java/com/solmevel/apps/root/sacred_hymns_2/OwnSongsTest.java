/*
 * Follows a user's own songs through the add-song screens under Robolectric: composing in Compose,
 * listing in NewSongs, its long-press menu, viewing in NewLyrics and editing in EditSong. Each
 * test starts with a fresh database, and songs are added through the compose helper the way a user
 * would add them. Results are checked through exportCustomSongs, toasts and the intents each
 * screen starts. A single song exports as its id, title and content joined by |~|.
 */
package com.solmevel.apps.root.sacred_hymns_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solmevel.apps.root.sacred_hymns_2.addSongs.Compose;
import com.solmevel.apps.root.sacred_hymns_2.addSongs.EditSong;
import com.solmevel.apps.root.sacred_hymns_2.addSongs.NewLyrics;
import com.solmevel.apps.root.sacred_hymns_2.addSongs.NewSongs;
import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One's own songs: compose, list, long-press menu, view, edit. */
@RunWith(RobolectricTestRunner.class)
public class OwnSongsTest extends AppTest {

    /**
     * Each call opens a new compose screen and saves one song, so in a fresh database the first
     * call gets id 1 and the second id 2.
     */
    private void compose(String title, String content) {
        Compose compose = Robolectric.buildActivity(Compose.class).setup().get();
        ((EditText) compose.findViewById(R.id.an)).setText(title);
        ((EditText) compose.findViewById(R.id.al)).setText(content);
        compose.findViewById(R.id.ae).performClick();
    }

    /**
     * Builds the intent the list screens pass on: id, title and content extras, addressed to the
     * screen by class name.
     */
    private static Intent song(Class<?> screen, String id, String title, String content) {
        return new Intent().setClassName("com.solmevel.apps.root.sacred_hymns_2", screen.getName())
                .putExtra("_id", id).putExtra("title", title).putExtra("content", content);
    }

    @Test
    public void composeSavesAndClearsTheFormAndRefusesEmptyFields() {
        Compose compose = Robolectric.buildActivity(Compose.class).setup().get();
        EditText title = compose.findViewById(R.id.an);
        EditText content = compose.findViewById(R.id.al);
        content.setText("some words");
        compose.findViewById(R.id.ae).performClick();
        // An empty title alone blocks the save, even with content filled.
        assertEquals("Song title is required!", title.getError().toString());
        title.setText("My Song");
        content.setText("");
        compose.findViewById(R.id.ae).performClick();
        assertEquals("Song content is required!", content.getError().toString());
        // Nothing reached the database while either field was empty.
        assertEquals("", SecureDatabaseHelper.getInstance(context).exportCustomSongs());

        content.setText("1\nMy words");
        compose.findViewById(R.id.ae).performClick();
        assertEquals("Song saved successfully!", ShadowToast.getTextOfLatestToast());
        // A successful save clears both fields, so the next song starts blank.
        assertEquals("", title.getText().toString());
        assertEquals("", content.getText().toString());
        assertEquals("1|~|My Song|~|1\nMy words", SecureDatabaseHelper.getInstance(context).exportCustomSongs());

        // Dropping the table makes the next insert fail: the screen must report the failure and
        // keep the typed text instead of clearing it.
        SecureDatabaseHelper.getInstance(context).getWritableDatabase().execSQL("DROP TABLE AddSongs");
        title.setText("Lost");
        content.setText("words");
        compose.findViewById(R.id.ae).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Song not saved"));
        assertEquals("Lost", title.getText().toString());
    }

    @Test
    public void newSongsShowsTheEmptyTextOrListsOwnSongsAndOpensOne() {
        NewSongs empty = Robolectric.buildActivity(NewSongs.class).setup().get();
        // With no songs of one's own, an explanatory text is shown instead of the list.
        assertTrue(((TextView) empty.findViewById(R.id.p)).getText().toString()
                .startsWith("You have not added any new song."));

        compose("First", "one");
        compose("Second", "two");
        NewSongs list = Robolectric.buildActivity(NewSongs.class).setup().get();
        ListView lv = list.findViewById(R.id.x);
        assertEquals(2, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(1, null, lv);
        // Row numbers show as two digits: id 2 appears as 02.
        assertEquals("02", ((TextView) row.findViewById(R.id.am)).getText().toString());
        assertEquals("Second", ((TextView) row.findViewById(R.id.an)).getText().toString());

        // Tapping row 1 opens the second song, passing its id unpadded as "2" along with its
        // content.
        lv.performItemClick(null, 1, 0);
        Intent opened = nextStarted(list);
        assertEquals(NewLyrics.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("_id"));
        assertEquals("two", opened.getStringExtra("content"));
    }

    @Test
    public void newSongsLongPressEditsSharesOpensAndDeletesAfterConfirming() {
        compose("First", "one");
        compose("Second", "two");
        NewSongs list = Robolectric.buildActivity(NewSongs.class).setup().get();

        // contextItem builds a menu item carrying the item id and the row position, as Android
        // hands it on after a long press on that row.
        list.onContextItemSelected(contextItem(R.id.m, 0));
        Intent edit = nextStarted(list);
        assertEquals(EditSong.class.getName(), edit.getComponent().getClassName());
        assertEquals("First", edit.getStringExtra("title"));
        list.onContextItemSelected(contextItem(R.id.ah, 1));
        // Share passes the song title as the subject.
        assertEquals("Second", shared(list).getStringExtra(Intent.EXTRA_SUBJECT));
        list.onContextItemSelected(contextItem(R.id.ab, 1));
        assertEquals(NewLyrics.class.getName(), nextStarted(list).getComponent().getClassName());

        // Delete asks first: no keeps both songs, and yes removes song 1, shows a toast and closes
        // the list.
        list.onContextItemSelected(contextItem(R.id.k, 0));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals(2, ((ListView) list.findViewById(R.id.x)).getAdapter().getCount());
        list.onContextItemSelected(contextItem(R.id.k, 0));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals("Song: 1 deleted permanently!", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
        // Only the second song remains, unchanged.
        assertEquals("2|~|Second|~|two", SecureDatabaseHelper.getInstance(context).exportCustomSongs());
    }

    @Test
    public void newLyricsShowsFreshTextAfterAnEditAndPassesItOn() {
        compose("Mine", "old words");
        ActivityController<NewLyrics> controller =
                Robolectric.buildActivity(NewLyrics.class, song(NewLyrics.class, "1", "Mine", "old words")).setup();
        NewLyrics lyrics = controller.get();
        // The title bar shows the id and title joined as "1. Mine".
        assertEquals("1. Mine", lyrics.getTitle().toString());
        assertEquals("old words", ((TextView) lyrics.findViewById(R.id.j)).getText().toString());

        // A press and a release at the same point are dispatched to the edit button, as a finger
        // would send them.
        long now = SystemClock.uptimeMillis();
        View fab = lyrics.findViewById(R.id.n);
        fab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        // The edit intent carries the same song, so EditSong opens prefilled with the old words.
        Intent editIntent = nextStarted(lyrics);
        assertEquals(EditSong.class.getName(), editIntent.getComponent().getClassName());

        EditSong edit = Robolectric.buildActivity(EditSong.class, editIntent).setup().get();
        EditText content = edit.findViewById(R.id.al);
        assertEquals("old words", content.getText().toString());
        // Content of only whitespace is refused as empty.
        content.setText(" ");
        edit.findViewById(R.id.ae).performClick();
        assertEquals("Song content is required!", content.getError().toString());
        content.setText("new words");
        edit.findViewById(R.id.ae).performClick();
        assertEquals("Song updated successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        // Pausing and resuming the lyrics screen must reload the text from the database, because
        // the edit happened in another screen.
        controller.pause().resume();
        assertEquals("new words", ((TextView) lyrics.findViewById(R.id.j)).getText().toString());
        lyrics.findViewById(R.id.ai).performClick();
        // Share uses the current text, followed by a space and a line break before whatever comes
        // after it.
        assertTrue(shared(lyrics).getStringExtra(Intent.EXTRA_TEXT).startsWith("new words \n"));
    }
}
