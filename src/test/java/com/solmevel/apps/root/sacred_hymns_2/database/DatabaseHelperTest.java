/*
 * Exercises DatabaseHelper on songBook.db directly, on the Robolectric application. Shipped songs
 * and own songs are added through the handle from getWritableDatabase. The tests then check
 * updates, deletes, favourites, counts, the export and import text formats, and how close() and
 * open() treat the connection.
 */
package com.solmevel.apps.root.sacred_hymns_2.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The data calls of the older, unencrypted DatabaseHelper (songBook.db). */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void addsUpdatesDeletesAndCounts() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        helper.addSongs("One", "first", db);
        helper.addSongs("Two", "second", db);
        // addNewSongs writes an own song, and getSongsCount leaves it out: the two shipped songs
        // give a count of 2.
        helper.addNewSongs("Mine", "my words", db);
        assertEquals(2, helper.getSongsCount());

        helper.updateOriginalSong("2", "Two, again", "second, again", db);
        helper.updateSong("1", "Mine, again", "my new words", db);
        // The export form is id|~|title|~|content. The own song has id 1 of its own even though a
        // shipped song also uses 1.
        assertEquals("1|~|Mine, again|~|my new words", helper.exportCustomSongs());
        helper.addSongToFavourite(2);
        helper.addSongToFavourite(1);
        helper.removeSongFromFavourite(1);
        assertEquals("2", helper.exportFavorites());

        // deleteOriginalSong(1) removes shipped song 1, and deleteSong(1) removes own song 1, so
        // the two id ranges are kept apart.
        helper.deleteOriginalSong(1);
        assertEquals(1, helper.getSongsCount());
        helper.deleteSong(1);
        assertEquals("", helper.exportCustomSongs());
    }

    @Test
    public void exportThenImportRestoresFavouritesAndOwnSongsOnce() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        for (int i = 1; i <= 3; i++) helper.addSongs("Song " + i, "words", db);
        // The title contains the field separator, so the export writes it as [PIPE] to keep the
        // record at three fields.
        helper.addNewSongs("A|~|B", "text", helper.getWritableDatabase());
        helper.addSongToFavourite(3);
        String backup = helper.exportAllUserData();
        // A backup has a FAVORITES section of ids and a CUSTOM section of own-song records,
        // separated by :::.
        assertEquals("FAVORITES:::3:::CUSTOM:::1|~|A[PIPE]B|~|text", backup);

        helper.deleteSong(1);
        helper.removeSongFromFavourite(3);
        helper.importAllUserData(backup);
        // Importing the same backup twice leaves a single copy, so the export matches the backup
        // exactly.
        helper.importAllUserData(backup);
        assertEquals(backup, helper.exportAllUserData());

        helper.deleteSong(1);
        // With the own song deleted, this backup holds favourites only, and importing it still
        // restores favourite 3.
        String favouritesOnly = helper.exportAllUserData();
        helper.removeSongFromFavourite(3);
        helper.importAllUserData(favouritesOnly);
        assertEquals("3", helper.exportFavorites());
    }

    @Test
    public void closeReleasesTheConnectionAndTheHandleFromOpenLivesUntilThen() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase plain = helper.getWritableDatabase();
        helper.close();
        // close() also closes a handle taken from getWritableDatabase.
        assertFalse("closed without open()", plain.isOpen());

        SQLiteDatabase db = helper.open();
        helper.exportAllUserData();
        // After open(), the data calls must not close the returned handle, since addSongs still
        // writes through db afterwards.
        helper.importAllUserData("FAVORITES:::1:::CUSTOM:::");
        helper.addSongs("One", "first", db);
        assertEquals(1, helper.getSongsCount());
        helper.close();
        // open() after close() hands out a new open handle.
        assertTrue("open() after close()", helper.open().isOpen());
    }
}
