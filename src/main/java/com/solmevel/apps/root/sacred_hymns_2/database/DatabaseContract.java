/*
 * Holds the table and column names of the song database. The private constructor blocks instances,
 * and the nested SongBook class also gets the _id and _count names from BaseColumns.
 */
package com.solmevel.apps.root.sacred_hymns_2.database;

import android.provider.BaseColumns;

import androidx.annotation.Keep;

@Keep
public class DatabaseContract {

    // Make the constructor private so this class can never be instantiated
    private DatabaseContract() {
    }

    // Define table contents of the SongBook database
    public static abstract class SongBook implements BaseColumns {
        //names of the 2 tables that will be used

        public static final String TABLE_NAME = "songs";
        /**
         * Table for songs the user writes; the shown helpers use the literal "AddSongs" rather
         * than this constant.
         */
        public static final String TABLE_NAME2 = "AddSongs";

        // Column names of the songs table
        public static final String KEY_TITLE = "title";
        public static final String KEY_CONTENT = "content";
        public static final String KEY_IS_FAVORITE = "favourite";
    }
}
