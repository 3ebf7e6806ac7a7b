/*
 * Stores hymns, favourites and user-added songs in an SQLCipher-encrypted database, reached
 * through one shared helper from getInstance. Every read or write goes through getReadableDatabase
 * or getWritableDatabase. These open the encrypted file with databasePassword and, until a
 * shared-preferences flag is set, copy favourites and custom songs from the older unencrypted
 * songBook.db. The songs table holds the hymns and a favourite flag, and AddSongs holds user
 * songs. List and search methods copy rows into per-method temporary tables and return cursors
 * over them, and export/import methods turn favourite ids and custom songs into one delimited
 * string and back.
 */
package com.solmevel.apps.root.sacred_hymns_2.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.Keep;

import com.solmevel.apps.root.sacred_hymns_2.R;

import java.lang.ref.WeakReference;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Extends SQLCipher's open helper, so onCreate and onUpgrade run on the decrypted connection and
 * each open is keyed with databasePassword.
 */
@Keep
public class SecureDatabaseHelper extends SQLiteOpenHelper {

    // Singleton instance with WeakReference to prevent memory leaks
    private static WeakReference<SecureDatabaseHelper> databaseHelper;


    /**
     * Passed as the key to every parent getReadableDatabase/getWritableDatabase call; close sets
     * it to null.
     */
    private String databasePassword;
    /**
     * Held weakly so the helper never keeps a Context alive; when it is cleared or null, the
     * migration check and the old-database lookup are skipped.
     */
    private WeakReference<Context> contextRef;

    /**
     * The encrypted file; songBook.db is the older unencrypted one that
     * migrateFromUnencryptedDatabase reads. Versions 6 to 12 are upgraded by onUpgrade.
     */
    private static final String DATABASE_NAME = "secureSongBook.db";
    private static final int DATABASE_VERSION = 13;

    private SecureDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        SQLiteDatabase.loadLibs(context);
        contextRef = new WeakReference<>(context);
        databasePassword = generateSecurePassword(context);
    }

    /**
     * Inserts the hymns shipped in res/raw/hymns.txt through addSongs. In that file a line
     * "= Title" starts a hymn and the lines up to the next such line are its lyrics.
     */
    private void addHymnsToDatabase(SQLiteDatabase db) {
        Context context = contextRef != null ? contextRef.get() : null;
        if (context == null) return;
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(
                context.getResources().openRawResource(R.raw.hymns), java.nio.charset.StandardCharsets.UTF_8))) {
            String title = null;
            StringBuilder content = new StringBuilder();
            for (String line = reader.readLine(); ; line = reader.readLine()) {
                if (line == null || line.startsWith("= ")) {
                    if (title != null) {
                        addSongs(title, content.toString().trim(), db);
                    }
                    if (line == null) break;
                    title = line.substring(2);
                    content.setLength(0);
                } else {
                    content.append(line).append('\n');
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read the shipped hymns", e);
        }
    }

    /**
     * Get singleton instance with memory leak prevention
     */
    public static SecureDatabaseHelper getInstance(Context context) {
        SecureDatabaseHelper instance = null;
        if (databaseHelper != null) {
            instance = databaseHelper.get();
        }
        // A new helper is built when none was made yet or the previous one was collected because
        // nothing held it strongly; the application context is used so no Activity is retained.
        if (instance == null) {
            instance = new SecureDatabaseHelper(context.getApplicationContext());
            databaseHelper = new WeakReference<>(instance);
        }
        return instance;
    }

    /**
     * Generate secure password based on environment
     */
    private String generateSecurePassword( Context context) {

        // The password is a fixed prefix, then the key SecurityManager.generateRuntimeKey returns
        // for this context, then a fixed suffix; changing any part or the order yields a different
        // key, so an existing encrypted file would no longer open with it.
        String basePassword = "<DB_PASSWORD_PREFIX>";
        return basePassword + com.solmevel.apps.root.sacred_hymns_2.security.SecurityManager.generateRuntimeKey(context) + "<DB_PASSWORD_SUFFIX>";
    }

    /**
     * Migrate data from the old unencrypted database if it exists
     */
    private void migrateFromUnencryptedDatabase(SQLiteDatabase secureDb) {
        // Without a live Context neither the old database path nor the completion flag can be
        // reached, so nothing is copied and the flag stays unset for a later open to retry.
        Context context = contextRef != null ? contextRef.get() : null;
        if (context == null) return;

        // Check if we've already migrated data by looking for existing favorites
        // If we find any favourite songs, assume migration is already complete
        try {
            // Any favourite already in the encrypted songs table is taken as proof that migration
            // ran; this early return does not set the completion flag, so the count repeats on
            // every later open.
            Cursor checkCursor = secureDb.rawQuery("SELECT COUNT(*) FROM songs WHERE favourite = 1", null);
            if (checkCursor.moveToFirst() && checkCursor.getInt(0) > 0) {
                checkCursor.close();
                return; // Favorites already exist, migration already complete
            }
            checkCursor.close();
        } catch (Exception e) {
            // If we can't check, proceed with migration attempt
        }

        android.database.sqlite.SQLiteDatabase oldDb = null;
        try {
            // The old file is looked up by name in the app's databases directory; when it is
            // absent nothing is copied and the flag stays unset, so this check also repeats on
            // each open.
            String oldDbPath = context.getDatabasePath("songBook.db").getPath();
            java.io.File oldDbFile = new java.io.File(oldDbPath);

            if (oldDbFile.exists()) {
                // Open old unencrypted database
                oldDb = android.database.sqlite.SQLiteDatabase.openDatabase(oldDbPath, null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);

                // Migrate favorites
                Cursor favCursor = oldDb.rawQuery("SELECT _id FROM songs WHERE favourite = 1", null);
                // Each old favourite id sets favourite = 1 on the same _id in the encrypted songs
                // table; ids absent from the new table update no rows.
                if (favCursor.moveToFirst()) {
                    do {
                        int songId = favCursor.getInt(0);
                        String query = "UPDATE songs SET favourite = 1 " + " WHERE _id = ?";
                        secureDb.execSQL(query, new String[]{String.valueOf(songId)});
                    } while (favCursor.moveToNext());
                }
                favCursor.close();

                // Migrate custom songs
                try {
                    // Custom songs are read by position, title at index 1 and content at index 2,
                    // and inserted without _id, so they get new ids; failures here are swallowed
                    // so the favourites copied above still count and the flag is still set.
                    Cursor customCursor = oldDb.rawQuery("SELECT * FROM AddSongs", null);
                    if (customCursor.moveToFirst()) {
                        do {
                            String title = customCursor.getString(1);
                            String content = customCursor.getString(2);
                            
                            ContentValues values = new ContentValues();
                            values.put("title", title);
                            values.put("content", content);
                            
                            secureDb.insert("AddSongs", null, values);
                        } while (customCursor.moveToNext());
                    }
                    customCursor.close();
                } catch (Exception e) {
                }

                // The handle is closed before the flag is written; the finally block closes it
                // only if an exception left it open.
                oldDb.close();

                // Mark migration as complete
                android.content.SharedPreferences prefs = context.getSharedPreferences("sacred_hymns_prefs", Context.MODE_PRIVATE);
                // The flag is written only after the old file was found and read without an
                // uncaught error; apply writes it asynchronously, and both get*Database methods
                // read it on every call.
                prefs.edit().putBoolean("migration_from_unencrypted_complete", true).apply();
            }
        } catch (Exception e) {
        } finally {
            if (oldDb != null && oldDb.isOpen()) {
                oldDb.close();
            }
        }
    }


    /**
     * Preserve user data during database upgrades
     */
    private void preserveUserDataAndUpgrade(SQLiteDatabase db) {
        // Create temporary tables to backup user data
        db.execSQL("CREATE TEMPORARY TABLE temp_favorites AS " +
                "SELECT _id FROM songs WHERE favourite = 1");
        
        // Backups go into TEMPORARY tables, which exist only on this connection, so they are read
        // back before the method returns; favourites keep only ids, custom songs keep every
        // column.
        db.execSQL("CREATE TEMPORARY TABLE temp_custom_songs AS " +
                "SELECT * FROM AddSongs");

        // Clear and recreate tables
        db.execSQL("DROP TABLE IF EXISTS songs");
        db.execSQL("DROP TABLE IF EXISTS AddSongs");
        // onCreate recreates both tables and calls addHymnsToDatabase, so hymn rows exist again
        // before the saved favourite ids are reapplied; an id missing after recreation loses its
        // favourite mark.
        onCreate(db);

        // Restore user data
        db.execSQL("UPDATE songs SET favourite = 1  " +
                "WHERE _id IN (SELECT _id FROM temp_favorites)");

        // Custom songs are reinserted by position (title 1, content 2) without _id or created_at,
        // so they receive new ids and a fresh creation time; checksum is not carried over.
        Cursor customCursor = db.rawQuery("SELECT * FROM temp_custom_songs", null);
        if (customCursor.moveToFirst()) {
            do {
                ContentValues values = new ContentValues();
                values.put("title", customCursor.getString(1));
                values.put("content", customCursor.getString(2));
                db.insert("AddSongs", null, values);
            } while (customCursor.moveToNext());
        }
        customCursor.close();

        // Cleanup temporary tables
        db.execSQL("DROP TABLE temp_favorites");
        // Dropping both backups leaves no temporary tables behind for later statements on the same
        // connection.
        db.execSQL("DROP TABLE temp_custom_songs");
    }

    // Add custom songs securely
    public long addNewSongs(String title, String content, SQLiteDatabase db) {
        // Writes a user song into AddSongs on the caller-supplied database, without a checksum;
        // returns the new row id, or -1 when the insert fails.
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("content", content);
        return db.insert("AddSongs", null, values);
    }

    // Add/remove favorites securely
    public void addSongToFavourite(int songId) {
        // Sets favourite to 1 by _id; an id with no matching row simply changes nothing.
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("favourite", 1);
        db.update("songs", values, "_id = ?", new String[]{String.valueOf(songId)});
    }

    public long addSongs(String title, String content, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        // The title is cleaned before storing, and the checksum covers the cleaned title followed
        // directly by the content, so recomputing it needs that same concatenation.
        String cleanTitle = cleanTitleForDisplay(title);
        values.put("title", cleanTitle);
        values.put("content", content);

        // Add integrity check (using clean title for checksum)
        String checksum = generateChecksum(cleanTitle + content);
        values.put("checksum", checksum);

        // Inserts into songs, the hymn table, not AddSongs; the result is the new row id or -1 on
        // failure.
        return db.insert("songs", null, values);
    }

    /**
     * Clean title for display by removing embedded quotes and normalizing format
     */
    private String cleanTitleForDisplay( String originalTitle) {
        // Null passes through, so addSongs then computes the checksum over "null" followed by the
        // content.
        if (originalTitle == null) return null;

        // Trim whitespace first
        String cleaned = originalTitle.trim();

        // Remove all double quotes
        cleaned = cleaned.replace("\"", "");
        
        // Also remove embedded single quotes that might cause issues
        cleaned = cleaned.replace("'", "");
        
        // Normalize whitespace
        cleaned = cleaned.replaceAll("\\s+", " ").trim();

        // Worked example: '  "Abide  with Me"  ' is trimmed, loses its quotes to give 'Abide  with
        // Me', then has the whitespace run collapsed to 'Abide with Me'.
        return cleaned;
    }

    /**
     * Generate MD5 checksum for integrity verification
     */
    private String generateChecksum( String data) {
        // Bytes come from the platform default charset, UTF-8 on Android, so equal text always
        // yields the same 32-character hex string.
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(data.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0 to 255 before conversion, e.g.
                // byte -1 becomes 255 and then ff; a one-digit result such as a for 10 is padded
                // to 0a so each byte gives two characters.
                String hex = Integer.toHexString(0xff & b);
                if (hex.length() == 1) sb.append('0');
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception e) {
            // An empty string becomes the stored checksum when the digest cannot be produced.
            return "";
        }
    }

    /**
     * Closes the open connection through the parent, then drops the password and context, and the
     * shared instance with them, so the next getInstance builds a helper with both again.
     */
    @Override
    public synchronized void close() {
        super.close();
        // Clear password from memory
        if (databasePassword != null) {
            databasePassword = null;
        }
        // Clear context reference
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
        databaseHelper = null;
    }

    // Get readable database with automatic migration
    public SQLiteDatabase getReadableDatabase() {
        // Opens with databasePassword; while the migration flag is unset the writable database is
        // returned instead so getWritableDatabase runs the migration, meaning callers here may
        // receive a writable handle.
        SQLiteDatabase db = super.getReadableDatabase(databasePassword);

        // Check if we need to migrate data from unencrypted database
        Context context = contextRef != null ? contextRef.get() : null;
        if (context != null) {
            android.content.SharedPreferences prefs = context.getSharedPreferences("sacred_hymns_prefs", Context.MODE_PRIVATE);
            boolean migrationComplete = prefs.getBoolean("migration_from_unencrypted_complete", false);
            if (!migrationComplete) {
                // Migration needed - trigger migration by getting writable database
                return getWritableDatabase(); // getWritableDatabase() runs the migration
            }
        }
        return db;
    }

    // Get writable database with automatic migration
    public SQLiteDatabase getWritableDatabase() {
        // The parent open may run onCreate or onUpgrade first, so the migration check below always
        // copies into tables that already exist.
        SQLiteDatabase db = super.getWritableDatabase(databasePassword);

        // Check if we need to migrate data from unencrypted database
        Context context = contextRef != null ? contextRef.get() : null;
        if (context != null) {
            android.content.SharedPreferences prefs = context.getSharedPreferences("sacred_hymns_prefs", Context.MODE_PRIVATE);
            boolean migrationComplete = prefs.getBoolean("migration_from_unencrypted_complete", false);
            if (!migrationComplete) {
                migrateFromUnencryptedDatabase(db);
            }
        }

        return db;
    }

    // Remove secure song (for custom songs)
    public void deleteSong(int id) {
        // Deletes only from AddSongs, so ids of built-in hymns in songs are never touched.
        SQLiteDatabase db = getWritableDatabase();
        db.delete("AddSongs", "_id=?", new String[]{String.valueOf(id)});
    }

    // Export custom songs to string
    public String exportCustomSongs() {
        // Each row becomes id|~|title|~|content and rows are joined by |||, with any |~| inside
        // title or content turned into [PIPE]; rows (3, A, B) and (4, C, D) give
        // 3|~|A|~|B|||4|~|C|~|D, the exact form importCustomSongs parses.
        StringBuilder exportData = new StringBuilder();
        SQLiteDatabase db = getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT _id, title, content FROM AddSongs", null);

        if (cursor.moveToFirst()) {
            do {
                if (exportData.length() > 0) {
                    exportData.append("|||");
                }
                exportData.append(cursor.getString(0)) // ID
                        .append("|~|")
                        .append(cursor.getString(1).replace("|~|", "[PIPE]")) // Title
                        .append("|~|")
                        .append(cursor.getString(2).replace("|~|", "[PIPE]")); // Content
            } while (cursor.moveToNext());
        }
        cursor.close();

        return exportData.toString();
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("PRAGMA foreign_keys=ON;");
        // Create tables with integrity constraints
        db.execSQL("CREATE TABLE IF NOT EXISTS songs(" + "_id INTEGER PRIMARY KEY," + "title TEXT," + "content TEXT," + "favourite INTEGER DEFAULT 0," + "created_at TIMESTAMP DEFAULT CURRENT_TIMESTAMP," + "checksum TEXT" + ")");
        // Both tables keep the column order _id, title, content, then favourite (songs only),
        // created_at and checksum; positional getString/getInt reads across this class depend on
        // that order.
        db.execSQL("CREATE TABLE IF NOT EXISTS AddSongs(" + "_id INTEGER PRIMARY KEY," + "title TEXT," + "content TEXT," + "created_at TIMESTAMP DEFAULT CURRENT_TIMESTAMP," + "checksum TEXT" + ")");

        // Because the hymns are added here, they are also re-added when preserveUserDataAndUpgrade
        // calls onCreate during an upgrade.
        addHymnsToDatabase(db);
    }


    // Upgrade version with data preservation
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Handle migration from unencrypted database during upgrades
        migrateFromUnencryptedDatabase(db);

        // Handle the app's data version upgrades
        if (oldVersion >= 6 && oldVersion < DATABASE_VERSION) {
            // The migration above runs first, then only versions 6 through 12 take the rebuild
            // path: upgrading from 8 drops and recreates both tables keeping user data, while
            // upgrading from 5 or 13 runs only the migration.
            preserveUserDataAndUpgrade(db);
        }
    }

    // Remove song from favorites
    public void removeSongFromFavourite(int songId) {
        // Mirror of addSongToFavourite, writing 0 instead of 1.
        SQLiteDatabase db = getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("favourite", 0);
        db.update("songs", values, "_id = ?", new String[]{String.valueOf(songId)});
    }

    // Content retrieval
    public String getSongContent(int songId) {
        SQLiteDatabase db = getReadableDatabase();
        // Matching on the primary key yields at most one row; the content is returned as stored,
        // and null when no song has that id.
        Cursor cursor = db.query("songs", new String[]{"content", "checksum"}, "_id=?", new String[]{String.valueOf(songId)}, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            String content = cursor.getString(0); // Return raw content (no decryption)

            cursor.close();
            return content;
        }

        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    // Title retrieval
    public String getSongTitle(int songId) {
        SQLiteDatabase db = getReadableDatabase();
        // Same lookup as getSongContent but for the title; only songs is searched, never AddSongs.
        Cursor cursor = db.query("songs", new String[]{"title"}, "_id=?", new String[]{String.valueOf(songId)}, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            String title = cursor.getString(0);
            cursor.close();
            return title;
        }

        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    // Import custom songs from string (for restore)
    public void importCustomSongs(String importData) {
        // Null or blank input is a no-op, which matches what exportCustomSongs produces for an
        // empty AddSongs.
        if (importData == null || importData.trim().isEmpty()) {
            return; // No custom songs to import
        }

        // Split by "|||"
        String[] songRecords = importData.split("\\|\\|\\|");
        SQLiteDatabase db = getWritableDatabase();

        for (String record : songRecords) {
            try {
                // Split each record by "|~|"
                String[] fields = record.split("\\|~\\|");

                // Records with fewer than three fields are skipped; split drops trailing empty
                // strings, so a record with empty content like 5|~|T|~| yields two fields and is
                // skipped too.
                if (fields.length >= 3) {
                    // Check if this song already exists (by ID)
                    String checkQuery = "SELECT COUNT(*) FROM AddSongs WHERE _id = ?";
                    // An existing _id is left untouched, so re-importing the same backup never
                    // duplicates songs or overwrites current rows.
                    Cursor checkCursor = db.rawQuery(checkQuery, new String[]{fields[0]});
                    boolean exists = false;

                    if (checkCursor.moveToFirst()) {
                        exists = checkCursor.getInt(0) > 0;
                    }
                    checkCursor.close();

                    if (!exists) {
                        // Insert custom song
                        ContentValues values = new ContentValues();
                        // The exported id is reused so later imports recognise the song; a
                        // non-numeric id throws here and the catch skips only that record, and
                        // [PIPE] is turned back into |~|.
                        values.put("_id", Integer.parseInt(fields[0])); // ID
                        values.put("title", fields[1].replace("[PIPE]", "|~|")); // Title
                        values.put("content", fields[2].replace("[PIPE]", "|~|")); // Content

                        db.insert("AddSongs", null, values);
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    // Search songs by ID, title and content
    public Cursor searchSongsDeobfuscated(String searchText) {
        // The results table is temporary, belongs to this connection and is rebuilt on every call;
        // its primary key on _id keeps each song at most once.
        SQLiteDatabase db = getReadableDatabase();

        // Clear and create temporary table to store deduplicated search results
        db.execSQL("DROP TABLE IF EXISTS temp_search_results");
        db.execSQL("CREATE TEMPORARY TABLE temp_search_results (" +
                "_id INTEGER PRIMARY KEY," +
                "title TEXT," +
                "content TEXT," +
                "favourite INTEGER DEFAULT 0" +
                ")");

        Cursor cursor = db.rawQuery("SELECT * FROM songs ORDER BY _id", null);

        // Try to parse as integer for exact ID match
        boolean isSearchingById = false;
        String searchIdString = "";

        try {
            // A numeric query is normalised through parseInt, e.g. 007 becomes 7, and the id test
            // uses that form while the title and content tests use the text as typed.
            int searchId = Integer.parseInt(searchText);
            searchIdString = String.valueOf(searchId);
            isSearchingById = true;
        } catch (NumberFormatException e) {
            // Not a number, will search by title/content
        }

        if (cursor.moveToFirst()) {
            // Convert search text to lowercase for case-insensitive comparison
            String lowerSearchText = searchText.toLowerCase();

            do {
                // Columns are read by position from SELECT *, so index 3 is favourite per the
                // onCreate schema.
                int id = cursor.getInt(0);
                String encryptedTitle = cursor.getString(1);
                String encryptedContent = cursor.getString(2);
                int favourite = cursor.getInt(3);

                String decryptedTitle = deobfuscateString(encryptedTitle);
                String decryptedContent = deobfuscateString(encryptedContent);

                boolean shouldInclude = false;

                if (isSearchingById) {
                    // Use exact ID matching first
                    String songIdString = String.valueOf(id);
                    // Numeric query: an id matches when its digits contain the normalised number,
                    // e.g. 12 matches ids 12, 112 and 120, or when title or content contains the
                    // query ignoring case.
                    shouldInclude = songIdString.equals(searchIdString) ||
                            songIdString.contains(searchIdString) ||
                            decryptedTitle.toLowerCase().contains(lowerSearchText) ||
                            decryptedContent.toLowerCase().contains(lowerSearchText);
                } else {
                    // For non-numeric searches, check ID, title and content
                    String songIdString = String.valueOf(id);
                    // Non-numeric query: the id test uses the raw text, which for an empty query
                    // is contained in every id, so an empty search includes every song.
                    shouldInclude = songIdString.contains(searchText) ||
                            decryptedTitle.toLowerCase().contains(lowerSearchText) ||
                            decryptedContent.toLowerCase().contains(lowerSearchText);
                }

                if (shouldInclude) {
                    // Insert into temporary table with explicit column specification
                    db.execSQL("INSERT INTO temp_search_results VALUES (?, ?, ?, ?)",
                            new Object[]{id, decryptedTitle, decryptedContent, favourite});
                }
            } while (cursor.moveToNext());
        }
        // The source cursor is closed before the result cursor is opened; the caller owns and must
        // close the returned cursor.
        cursor.close();

        // Query the results ordered by ID
        return db.rawQuery("SELECT * FROM temp_search_results ORDER BY _id", null);
    }

    // ===== CONSISTENT DATA ACCESS METHODS FOR ADAPTERS =====

    /**
     * Get all songs ordered by title, with deobfuscation
     * This method ensures all adapters use the same data retrieval logic
     */
    public Cursor getAllSongsDeobfuscatedByTitle() {
        // Every song is copied into a temporary table so the result can be ordered by the copied
        // title.
        SQLiteDatabase db = getReadableDatabase();

        // Clear and create temporary table
        db.execSQL("DROP TABLE IF EXISTS temp_songs_by_title");
        db.execSQL("CREATE TEMPORARY TABLE temp_songs_by_title (" +
                "_id INTEGER PRIMARY KEY," +
                "title TEXT," +
                "content TEXT," +
                "favourite INTEGER DEFAULT 0" +
                ")");

        // Copy songs into the temporary table
        Cursor cursor = db.rawQuery("SELECT * FROM songs ORDER BY _id", null);
        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(0);
                String rawTitle = cursor.getString(1);
                String rawContent = cursor.getString(2);
                int favourite = cursor.getInt(3);

                String decryptedTitle = deobfuscateString(rawTitle);
                String decryptedContent = deobfuscateString(rawContent);

                // Inserts follow _id order; the final ordering comes only from the query below.
                db.execSQL("INSERT INTO temp_songs_by_title VALUES (?, ?, ?, ?)",
                        new Object[]{id, decryptedTitle, decryptedContent, favourite});
            } while (cursor.moveToNext());
        }
        // ORDER BY title uses SQLite's default binary collation, so sorting is case-sensitive
        // (Zion before abide) and null titles come first.
        cursor.close();

        // Return data ordered by title
        return db.rawQuery("SELECT * FROM temp_songs_by_title ORDER BY title ASC", null);
    }

    /**
     * Get all songs ordered by ID
     */
    public Cursor getAllSongsDeobfuscated() {
        // Returns the stored rows directly with no temporary copy, the same query as getAllSongs;
        // the caller closes the cursor.
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery("SELECT * FROM songs ORDER BY _id", null);
    }

    /**
     * Get all songs ordered by ID
     */
    public Cursor getAllSongs() {
        // Columns come back in schema order _id, title, content, favourite, created_at, checksum.
        SQLiteDatabase db = getReadableDatabase();
        return db.rawQuery("SELECT * FROM songs ORDER BY _id", null);
    }

    /**
     * Get favorite songs with consistent ordering and deobfuscation
     * This method ensures all adapters use the same data retrieval logic
     */
    public Cursor getFavoriteSongsDeobfuscated() {
        // Same copy-then-query pattern as the title listing but limited to favourite = 1 and kept
        // in _id order.
        SQLiteDatabase db = getReadableDatabase();

        // Create temporary table for favorite songs with deobfuscated data
        db.execSQL("DROP TABLE IF EXISTS temp_favorite_songs");
        db.execSQL("CREATE TEMPORARY TABLE temp_favorite_songs (" +
                "_id INTEGER PRIMARY KEY," +
                "title TEXT," +
                "content TEXT," +
                "favourite INTEGER DEFAULT 0" +
                ")");

        Cursor cursor = db.rawQuery("SELECT * FROM songs WHERE favourite = 1 ORDER BY _id", null);

        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(0);
                String encryptedTitle = cursor.getString(1);
                String encryptedContent = cursor.getString(2);
                int favourite = cursor.getInt(3);

                String decryptedTitle = deobfuscateString(encryptedTitle);
                String decryptedContent = deobfuscateString(encryptedContent);

                // Insert deobfuscated data into temporary table
                db.execSQL("INSERT INTO temp_favorite_songs VALUES (?, ?, ?, ?)",
                        new Object[]{id, decryptedTitle, decryptedContent, favourite});
            } while (cursor.moveToNext());
        }
        cursor.close();

        return db.rawQuery("SELECT * FROM temp_favorite_songs ORDER BY _id", null);
    }

    /**
     * Search favorite songs with consistent ordering and deobfuscation
     * This method ensures all adapters use the same data retrieval logic
     */
    public Cursor searchFavoriteSongsDeobfuscated(String searchText) {
        SQLiteDatabase db = getReadableDatabase();

        // Clear and create temporary table to store deduplicated search results
        db.execSQL("DROP TABLE IF EXISTS temp_favorite_search_results");
        db.execSQL("CREATE TEMPORARY TABLE temp_favorite_search_results (" +
                "_id INTEGER PRIMARY KEY," +
                "title TEXT," +
                "content TEXT," +
                "favourite INTEGER DEFAULT 0" +
                ")");

        Cursor cursor = db.rawQuery("SELECT * FROM songs WHERE favourite = 1 ORDER BY _id", null);

        String songIdSearchText;
        boolean isSearchingById = false;

        try {
            int searchId = Integer.parseInt(searchText);
            songIdSearchText = String.valueOf(searchId);
            isSearchingById = true;
        } catch (NumberFormatException e) {
            songIdSearchText = searchText;
        }

        if (cursor.moveToFirst()) {
            do {
                int id = cursor.getInt(0);
                String encryptedTitle = cursor.getString(1);
                String encryptedContent = cursor.getString(2);
                int favourite = cursor.getInt(3);

                String decryptedTitle = deobfuscateString(encryptedTitle);
                String decryptedContent = deobfuscateString(encryptedContent);

                boolean shouldInclude = false;

                if (isSearchingById) {
                    String songIdString = String.valueOf(id);
                    shouldInclude = songIdString.equals(songIdSearchText) ||
                            songIdString.contains(songIdSearchText) ||
                            decryptedTitle.toLowerCase().contains(searchText.toLowerCase()) ||
                            decryptedContent.toLowerCase().contains(searchText.toLowerCase());
                } else {
                    String songIdString = String.valueOf(id);
                    shouldInclude = songIdString.contains(searchText) ||
                            decryptedTitle.toLowerCase().contains(searchText.toLowerCase()) ||
                            decryptedContent.toLowerCase().contains(searchText.toLowerCase());
                }

                if (shouldInclude) {
                    // Insert into temporary table with explicit column specification
                    db.execSQL("INSERT INTO temp_favorite_search_results VALUES (?, ?, ?, ?)",
                            new Object[]{id, decryptedTitle, decryptedContent, favourite});
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        return db.rawQuery("SELECT * FROM temp_favorite_search_results ORDER BY _id", null);
    }

    /**
     * Export all user data for backup
     * Returns a single string containing all user data
     */
    public String exportAllUserData() {
        // Export all user data in one string
        String favorites = exportFavorites();
        // Layout is FAVORITES::: then the comma-joined ids, then :::CUSTOM::: then the custom-song
        // string, e.g. FAVORITES:::1,5:::CUSTOM:::3|~|A|~|B; importAllUserData splits on the
        // :::CUSTOM::: marker.
        String customSongs = exportCustomSongs();

        // Combine all data with section separators
        return "FAVORITES:::" + favorites + ":::CUSTOM:::" + customSongs;
    }

    /**
     * Import all user data from backup
     */
    public void importAllUserData(String allData) {
        // Null or blank input is ignored; any error during restore is swallowed, leaving whatever
        // was already applied in place.
        if (allData == null || allData.trim().isEmpty()) {
            return;
        }

        try {
            // Split by section separators
            // The -1 limit keeps an empty custom-song section, so favourites alone still restore.
            String[] sections = allData.split(":::CUSTOM:::", -1);
            if (sections.length >= 2) {
                // Import favorites
                String favoritesSection = sections[0];
                if (favoritesSection.startsWith("FAVORITES:::")) {
                    // 12 is the length of FAVORITES:::, so substring(12) leaves only the id list,
                    // e.g. 1,5.
                    importFavorites(favoritesSection.substring(12));
                }

                // Import custom songs
                importCustomSongs(sections[1]);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Export favorites for backup
     */
    public String exportFavorites() {
        // Produces favourite ids joined by commas with no trailing comma, e.g. 1,5,12, or an empty
        // string when no song is a favourite.
        StringBuilder exportData = new StringBuilder();
        SQLiteDatabase db = getReadableDatabase();

        // Get all favorite songs IDs
        Cursor cursor = db.rawQuery("SELECT _id FROM songs WHERE favourite = 1", null);

        if (cursor.moveToFirst()) {
            do {
                if (exportData.length() > 0) {
                    exportData.append(",");
                }
                exportData.append(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();

        return exportData.toString();
    }

    /**
     * Import favorites from backup
     */
    public void importFavorites(String importData) {
        if (importData == null || importData.trim().isEmpty()) {
            return;
        }

        SQLiteDatabase db = getWritableDatabase();
        // Each id is trimmed before the update, so 1, 5 ,12 works; ids not in songs update
        // nothing, and existing favourites stay set because import never clears any.
        String[] favoriteIds = importData.split(",");

        for (String id : favoriteIds) {
            try {
                ContentValues values = new ContentValues();
                values.put("favourite", 1);
                db.update("songs", values, "_id = ?", new String[]{id.trim()});
            } catch (Exception e) {
            }
        }
    }

    // Stored text is kept as-is; returns the input unchanged
    private String deobfuscateString(String text) {
        return text;
    }

    // Stored text is kept as-is; returns the input unchanged
    private String obfuscateString(String text) {
        return text;
    }
}
