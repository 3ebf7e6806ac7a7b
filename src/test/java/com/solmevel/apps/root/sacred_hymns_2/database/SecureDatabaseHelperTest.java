/*
 * Checks SecureDatabaseHelper through the shared instance from getInstance. The tests cover the
 * five shipped hymns with their checksum column, favourites, lookups, search, and the export and
 * import text format. They also cover how a closed instance is treated and how user data is copied
 * from DatabaseHelper's database and from an older schema of secureSongBook.db. Tests call
 * forgetSharedHelper where the next helper() call must work on the database files as they stand at
 * that point.
 */
package com.solmevel.apps.root.sacred_hymns_2.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.solmevel.apps.root.sacred_hymns_2.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/** The data calls of SecureDatabaseHelper, on the helper as the app builds it. */
@RunWith(RobolectricTestRunner.class)
public class SecureDatabaseHelperTest extends AppTest {

    /**
     * The instance is fetched on every call, so a test that closes it also checks what getInstance
     * hands out next.
     */
    private SecureDatabaseHelper helper() {
        return SecureDatabaseHelper.getInstance(context);
    }

    /**
     * Reads one column from each remaining row as a string and then closes the cursor; the cursor
     * must be before its first row.
     */
    private static List<String> column(Cursor c, int index) {
        List<String> values = new ArrayList<>();
        while (c.moveToNext()) values.add(c.getString(index));
        c.close();
        return values;
    }

    /**
     * %032x keeps leading zeros, so the hash always has 32 hex digits.
     */
    private static String md5(String s) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes())));
    }

    @Test
    public void holdsTheShippedHymnsInOrderWithCleanTitlesAndChecksums() throws Exception {
        Cursor c = helper().getAllSongs();
        assertEquals(5, c.getCount());
        c.moveToFirst();
        // Columns by index: 0 is the number, 1 the title, 2 the lyrics, 3 the favourite flag, and
        // 5 the MD5 of title followed by lyrics.
        assertEquals(1, c.getInt(0));
        assertEquals("Morning Light Is Breaking", c.getString(1));
        assertTrue(c.getString(2).startsWith("1\nMorning light is breaking\n"));
        assertTrue(c.getString(2).endsWith("Answering when you call."));
        assertEquals(0, c.getInt(3));
        assertEquals(md5(c.getString(1) + c.getString(2)), c.getString(5));
        c.close();
        // The other list call gives the same five titles in number order.
        assertEquals(List.of("Morning Light Is Breaking", "Quiet Waters", "All Creation, Praise",
                "Lamp Unto My Feet", "Evening Hymn"), column(helper().getAllSongsDeobfuscated(), 1));
    }

    @Test
    public void favouritesAreAddedAndRemoved() {
        helper().addSongToFavourite(2);
        helper().addSongToFavourite(4);
        assertEquals(List.of("2", "4"), column(helper().getFavoriteSongsDeobfuscated(), 0));
        helper().removeSongFromFavourite(2);
        assertEquals("4", helper().exportFavorites());
    }

    @Test
    public void titleAndContentLookupGiveNullForAnUnknownId() {
        assertEquals("Quiet Waters", helper().getSongTitle(2));
        assertTrue(helper().getSongContent(2).contains("He holds me by the hand."));
        assertNull(helper().getSongTitle(99));
        assertNull(helper().getSongContent(99));
    }

    @Test
    public void searchFindsByNumberTitleAndLyricsIgnoringCase() {
        // Row 112 is inserted straight into songs so number searches can be compared: "12" finds
        // only 112, while "01" finds both 1 and 112.
        helper().getWritableDatabase().execSQL("INSERT INTO songs(_id, title, content) VALUES (112, 'Extra', 'words')");
        assertEquals(List.of("112"), column(helper().searchSongsDeobfuscated("12"), 0));
        assertEquals(List.of("1", "112"), column(helper().searchSongsDeobfuscated("01"), 0));
        assertEquals(List.of("4"), column(helper().searchSongsDeobfuscated("LAMP"), 0));
        assertEquals(List.of("2"), column(helper().searchSongsDeobfuscated("Shepherd"), 0));
        // An empty query matches every row, the five shipped hymns plus 112.
        assertEquals(6, helper().searchSongsDeobfuscated("").getCount());

        helper().addSongToFavourite(1);
        helper().addSongToFavourite(3);
        // The favourite search only looks at starred hymns: "waters" is in hymn 2, which is not
        // starred, so nothing comes back.
        assertEquals(List.of("3"), column(helper().searchFavoriteSongsDeobfuscated("creation"), 0));
        assertEquals(List.of(), column(helper().searchFavoriteSongsDeobfuscated("waters"), 0));
    }

    @Test
    public void exportThenImportOnAFreshDatabaseRestoresUserDataOnce() throws Exception {
        helper().addSongToFavourite(1);
        helper().addSongToFavourite(5);
        helper().addNewSongs("Mine", "my |~| words", helper().getWritableDatabase());
        helper().addNewSongs("Other", "more", helper().getWritableDatabase());
        String backup = helper().exportAllUserData();
        assertEquals("FAVORITES:::1,5:::CUSTOM:::1|~|Mine|~|my [PIPE] words|||2|~|Other|~|more", backup);

        // The file is deleted and the shared instance is dropped, so the next helper() call starts
        // from an empty database; the replace strips the empty export frame, which must leave
        // nothing.
        helper().close();
        assertTrue(context.deleteDatabase("secureSongBook.db"));
        forgetSharedHelper();
        assertEquals("", helper().exportAllUserData().replace("FAVORITES::::::CUSTOM:::", ""));

        helper().importAllUserData(backup);
        // A second import adds nothing, and a string not in the backup format leaves the data as
        // it was.
        helper().importAllUserData(backup);
        assertEquals(backup, helper().exportAllUserData());
        helper().importAllUserData("not a backup");
        assertEquals(backup, helper().exportAllUserData());

        // Both own songs are deleted, so the next export holds only favourites 1 and 5, and
        // importing it brings favourite 1 back.
        helper().deleteSong(1);
        helper().deleteSong(2);
        String favouritesOnly = helper().exportAllUserData();
        helper().removeSongFromFavourite(1);
        helper().importAllUserData(favouritesOnly);
        assertEquals("1,5", helper().exportFavorites());
    }

    @Test
    public void aClosedHelperIsNotHandedOutAgain() {
        SecureDatabaseHelper closed = helper();
        // Once the shared instance is closed, the next helper() call must still answer lookups, so
        // getInstance does not hand back the closed instance.
        closed.close();
        assertEquals("Morning Light Is Breaking", helper().getSongTitle(1));
    }

    @Test
    public void deleteSongRemovesOnlyAnOwnSong() {
        helper().addNewSongs("Mine", "words", helper().getWritableDatabase());
        // deleteSong removes own song 1 and leaves shipped hymn 1 in place.
        helper().deleteSong(1);
        assertEquals("", helper().exportCustomSongs());
        assertEquals("Morning Light Is Breaking", helper().getSongTitle(1));
    }

    @Test
    public void copiesFavouritesAndOwnSongsFromTheOldDatabaseOnce() {
        // Builds songBook.db with three shipped songs, favourite 3 and one own song, then closes
        // the handle before the new helper is first used.
        DatabaseHelper old = new DatabaseHelper(context);
        android.database.sqlite.SQLiteDatabase oldDb = old.getWritableDatabase();
        old.addSongs("a", "x", oldDb);
        old.addSongs("b", "y", oldDb);
        old.addSongs("c", "z", oldDb);
        old.addSongToFavourite(3);
        old.addNewSongs("Old own song", "old words", oldDb);
        oldDb.close();

        // The first helper() call copies the old favourite and own song across and sets the
        // completion flag in sacred_hymns_prefs.
        assertEquals("3", helper().exportFavorites());
        assertEquals("1|~|Old own song|~|old words", helper().exportCustomSongs());
        assertTrue(context.getSharedPreferences("sacred_hymns_prefs", 0)
                .getBoolean("migration_from_unencrypted_complete", false));

        helper().removeSongFromFavourite(3);
        helper().close();
        // After the star is removed and the helper is rebuilt, favourite 3 is not copied again and
        // the own song is still there only once, so the copy runs a single time.
        forgetSharedHelperQuietly();
        assertEquals("", helper().exportFavorites());
        assertEquals("1|~|Old own song|~|old words", helper().exportCustomSongs());
    }

    @Test
    public void upgradeFromAnOldVersionKeepsFavouritesAndOwnSongs() {
        // Builds secureSongBook.db by hand in an older layout: songs with a favourite column, an
        // AddSongs table, two starred rows with placeholder text and an own song numbered 7, at
        // schema version 8.
        android.database.sqlite.SQLiteDatabase v8 = android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(
                context.getDatabasePath("secureSongBook.db"), null);
        v8.execSQL("CREATE TABLE songs(_id INTEGER PRIMARY KEY, title TEXT, content TEXT, favourite INTEGER DEFAULT 0)");
        v8.execSQL("CREATE TABLE AddSongs(_id INTEGER PRIMARY KEY, title TEXT, content TEXT)");
        v8.execSQL("INSERT INTO songs VALUES (2, 'old title', 'old words', 1)");
        v8.execSQL("INSERT INTO songs VALUES (4, 'old title', 'old words', 1)");
        v8.execSQL("INSERT INTO AddSongs VALUES (7, 'Kept', 'kept words')");
        v8.setVersion(8);
        v8.close();

        // The upgrade keeps favourites 2 and 4, replaces the placeholder title with the shipped
        // one, holds all five shipped hymns, and renumbers the own song from 7 to 1.
        assertEquals("2,4", helper().exportFavorites());
        assertEquals("Quiet Waters", helper().getSongTitle(2));
        assertEquals(5, helper().getAllSongs().getCount());
        assertEquals("1|~|Kept|~|kept words", helper().exportCustomSongs());
    }

    /**
     * Turns any exception from forgetSharedHelper into an AssertionError, so a test with no throws
     * clause can call it and still fail with the cause.
     */
    private void forgetSharedHelperQuietly() {
        try {
            forgetSharedHelper();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
