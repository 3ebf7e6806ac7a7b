/*
 * Manages the SQLite file songBook.db with two tables: songs, which has a favourite flag, and
 * AddSongs, which holds user-composed songs. It offers insert, update, delete and favourite
 * marking on them. getInstance keeps one shared helper built on the application context. The
 * export methods flatten favourites and custom songs into delimited text and the import methods
 * parse that same layout back, so the delimiters on both sides must match. Some methods write
 * through a database passed in by the caller, while others use the helper's own connection and
 * leave it open for the next caller; close() releases it.
 */
package com.solmevel.apps.root.sacred_hymns_2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Keep;

/**
 * A helper class to manage database creation and version management.
 */
@Keep
public class DatabaseHelper extends SQLiteOpenHelper {

    // name and version of the database
    public static final int DATABASE_VERSION = 5;
    /**
     * Raising DATABASE_VERSION above the version stored in the file makes SQLiteOpenHelper call
     * onUpgrade the next time the database is opened.
     */
    public static final String DATABASE_NAME = "songBook.db";
    // columns for the Songs database

    public static final int id = 0;
    public static final String title = null;
    public static final String content = null;

    // Used to access the database within this helper class
    private SQLiteDatabase db;
    private static DatabaseHelper databaseHelper;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null,DATABASE_VERSION);
    }

    /**
     * Creates the helper on first call and returns that same object afterwards, so any context
     * passed on later calls is ignored.
     */
    public static DatabaseHelper getInstance(Context context) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (databaseHelper == null) {
            databaseHelper = new DatabaseHelper(context.getApplicationContext());
        }
        return databaseHelper;
    }

    /**
     * Inserts into AddSongs through the caller's open database; it always returns true because the
     * insert result is not checked.
     */
    public boolean addNewSongs(String title, String content, SQLiteDatabase db) {

        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        db.insert("AddSongs", null, values);

        return true;
    }

    /**
     * Sets favourite to 1 on the matching songs row; an unknown id updates nothing.
     */
    public void addSongToFavourite(int SongID)
    {
        ContentValues values = new ContentValues();
        values.put("favourite", 1);

        String[] id = {String.valueOf(SongID)};
        getWritableDatabase().update("songs",values,
                "_id = ?", id);
    }



    public boolean addSongs(String title,
                            String content,
                            SQLiteDatabase db) {

        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        db.insert("songs", null, values);

        return true;
    }

    // Closes the database
    @Override
    public synchronized void close() {
        if (db != null) {
            db.close();
            db = null;
        }
        super.close();
    }

    //delete an original song from the songs table
    public void deleteOriginalSong(
            int Id){

        getWritableDatabase().delete("songs",
                "_id=" + Id, null);

    }

    //delete song created by the user from AddSongs
    public void deleteSong(
            int Id){

        // Removes only user-written songs; the songs table is untouched.
        getWritableDatabase().delete("AddSongs",
                "_id=" + Id, null);

    }

    public String exportAllUserData() {
        return "FAVORITES:::" + exportFavorites() + ":::CUSTOM:::" + exportCustomSongs();
    }

    /**
     * Expects text of the form FAVORITES:::<ids>:::CUSTOM:::<songs>. For
     * "FAVORITES:::3,7:::CUSTOM:::5|~|T|~|C", parts[0] yields "3,7" for importFavorites and
     * parts[1] goes to importCustomSongs; "FAVORITES:::3,7:::CUSTOM:::" gives an empty parts[1].
     * Text without the marker imports nothing, and any exception is ignored.
     */
    public void importAllUserData(String allUserData) {
        if (allUserData == null || allUserData.trim().isEmpty()) {
            return;
        }
        try {
            String[] parts = allUserData.split(":::CUSTOM:::", -1);
            if (parts.length >= 2) {
                String favPart = parts[0];
                if (favPart.startsWith("FAVORITES:::")) {
                    importFavorites(favPart.substring("FAVORITES:::".length()));
                }
                importCustomSongs(parts[1]);
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Writes each AddSongs row as id|~|title|~|content and joins the rows with |||. A delimiter
     * inside the text is replaced by [PIPE], so a title "A|~|B" with id 3 gives
     * "3|~|A[PIPE]B|~|...".
     */
    public String exportCustomSongs() {
        StringBuilder sb = new StringBuilder();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT _id, title, content FROM AddSongs", null);
        if (cursor.moveToFirst()) {
            do {
                if (sb.length() > 0) sb.append("|||");
                sb.append(cursor.getString(0)).append("|~|")
                        .append(cursor.getString(1).replace("|~|", "[PIPE]")).append("|~|")
                        .append(cursor.getString(2).replace("|~|", "[PIPE]"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return sb.toString();
    }

    public void importCustomSongs(String customData) {
        if (customData == null || customData.trim().isEmpty()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        // The split patterns escape the pipes because split takes a regular expression.
        String[] songs = customData.split("\\|\\|\\|");
        for (String s : songs) {
            try {
                String[] data = s.split("\\|~\\|");
                if (data.length >= 3) {
                    // A row whose _id already exists is skipped, so importing twice neither
                    // duplicates nor overwrites a song.
                    Cursor c = db.rawQuery("SELECT COUNT(*) FROM AddSongs WHERE _id = ?", new String[]{data[0]});
                    boolean exists = false;
                    if (c.moveToFirst() && c.getInt(0) > 0) exists = true;
                    c.close();

                    if (!exists) {
                        ContentValues values = new ContentValues();
                        // The original id is inserted explicitly, so imported songs keep their
                        // numbers; a non-numeric id throws and skips only that record.
                        values.put("_id", Integer.parseInt(data[0]));
                        values.put("title", data[1].replace("[PIPE]", "|~|"));
                        values.put("content", data[2].replace("[PIPE]", "|~|"));
                        db.insert("AddSongs", null, values);
                    }
                }
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * Returns the ids of all rows flagged as favourites, comma-separated, for example "2,15,40",
     * or an empty string when there are none.
     */
    public String exportFavorites() {
        StringBuilder sb = new StringBuilder();
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("SELECT _id FROM songs WHERE favourite = 1", null);
        if (c.moveToFirst()) {
            do {
                if (sb.length() > 0) sb.append(",");
                sb.append(c.getString(0));
            } while (c.moveToNext());
        }
        c.close();
        return sb.toString();
    }

    /**
     * Each id is trimmed and flagged separately; ids with no matching row update nothing, and a
     * failure on one id does not stop the rest.
     */
    public void importFavorites(String favData) {
        if (favData == null || favData.trim().isEmpty()) {
            return;
        }
        SQLiteDatabase db = this.getWritableDatabase();
        String[] ids = favData.split(",");
        for (String id : ids) {
            try {
                ContentValues values = new ContentValues();
                values.put("favourite", 1);
                db.update("songs", values, "_id = ?", new String[]{id.trim()});
            }
            catch (Exception e) {
            }
        }
    }

    public int getSongsById(int identification){
        ContentValues cv = new ContentValues();
        cv.put("_id", identification);
        SQLiteDatabase db = getWritableDatabase();
        String singleQuery = "SELECT * FROM songs WHERE _id LIKE '%"+ identification +"%' LIMIT 1";
        db.rawQuery(singleQuery,null);
        return identification;
    }

    public String getSongsByTitle(String title_content){
        ContentValues cv = new ContentValues();
        cv.put("title", title_content);
        SQLiteDatabase db = getWritableDatabase();
        String singleQuery = "SELECT * FROM songs WHERE title LIKE ? LIMIT 1";
        db.rawQuery(singleQuery,new String[]{"%" + title_content + "%"});
        return title_content;
    }

    /**
     * Counts by loading every songs row and reading the cursor's row count.
     */
    public int getSongsCount() {
        String countQuery = "SELECT  * FROM songs";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    // Creates the songs and AddSongs tables if they do not exist yet.
    @Override
    public void onCreate(SQLiteDatabase db) {
        // favourite defaults to 0, so songs added through addSongs start out unmarked.
        String sql1 = "CREATE TABLE IF NOT EXISTS songs(_id INTEGER PRIMARY KEY,title TEXT,content TEXT,favourite INTEGER DEFAULT 0 )";
        db.execSQL(sql1);

        String sql2 = "CREATE TABLE IF NOT EXISTS AddSongs(_id INTEGER PRIMARY KEY,title TEXT,content TEXT)";
        db.execSQL(sql2);
    }

    // Called when there is a database version mismatch,
    // meaning that the version of the database on disk
    // needs to be upgraded to the current version.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only songs is dropped and recreated empty; AddSongs survives a version change because
        // onCreate creates it only if it is missing.
        db.execSQL("DROP TABLE IF EXISTS songs");
        onCreate(db);
    }

    // Opens the database so that you can use it.
    public synchronized SQLiteDatabase open() throws SQLException {
        // Caches the database in the db field so later calls return the same connection.
        if (db == null) {
            db = getWritableDatabase();
        }
        return db;
    }

    public void removeSongFromFavourite(int songID)
    {
        ContentValues values = new ContentValues();
        // Clears the flag on the matching row, so the song no longer appears in exportFavorites.
        values.put("favourite", 0);
        String[] id = {String.valueOf(songID)};
        getWritableDatabase().update("songs",values,
                "_id = ?", id);
    }

    public boolean updateOriginalSong (String id, String title,String content,
                                       SQLiteDatabase db)
    {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        // The where clause is built from id as text, so id must be a plain number for the update
        // to match a row.
        db.update("songs", values, "_id=" + id, null);
        return true;
    }

    public boolean updateSong (String id, String title,String content,
                               SQLiteDatabase db) {

        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        // Same update as updateOriginalSong but on AddSongs; it always returns true whether or not
        // a row matched.
        db.update("AddSongs", values, "_id=" + id, null);
        return true;
    }
}
