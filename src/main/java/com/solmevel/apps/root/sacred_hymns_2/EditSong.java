/*
 * Lets the user edit an existing song's title and lyrics and writes the changes back to the
 * "songs" table of the SQLCipher database. The song arrives as the intent extras "_id", "title"
 * and "content". onCreate applies the theme, fills the two text fields, and sets up the toolbar
 * and banner ad. saveSong validates the input, updates the row by its original id and finishes on
 * success. onResume recreates the screen when ThemeManager reports a theme change.
 */
package com.solmevel.apps.root.sacred_hymns_2;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;

import net.sqlcipher.database.SQLiteDatabase;

@Keep
public class EditSong extends AppCompatActivity {
    
    EditText songTitle;
    EditText songContent;
    SecureDatabaseHelper dbHelper;
    AdView mAdView;
    /**
     * Row id taken from the "_id" extra. saveSong binds it as the only WHERE argument, so the
     * update targets exactly the row that was opened.
     */
    String originalSongId;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Apply theme before calling super.onCreate()
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        
        // Set activity title to show which song is being edited
        String songId = getIntent().getStringExtra("_id");
        String titleExtra = getIntent().getStringExtra("title");
        // String concatenation turns a missing extra into the text null; with no extras, for
        // example, the title reads "Edit Song null: null".
        setTitle("Edit Song " + songId + ": " + titleExtra);
        
        setContentView(R.layout.d);
        
        // Initialize secure database helper
        dbHelper = SecureDatabaseHelper.getInstance(this);
        
        // saveSong reads both fields directly, so saving relies on the layout containing both of
        // these views.
        songTitle = findViewById(R.id.an);
        songContent = findViewById(R.id.al);
        
        // Apply theme colors to EditText fields
        ThemeManager.ThemeColors colors = ThemeManager.getThemeColors(this);
        if (songTitle != null) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
            // textColor must be a colour string such as "#RRGGBB". The hint reuses the text
            // colour.
            songTitle.setTextColor(android.graphics.Color.parseColor(colors.textColor));
            songTitle.setHintTextColor(android.graphics.Color.parseColor(colors.textColor));
        }
        if (songContent != null) {
            songContent.setTextColor(android.graphics.Color.parseColor(colors.textColor));
            songContent.setHintTextColor(android.graphics.Color.parseColor(colors.textColor));
        }
        
        // Set up toolbar with return button
        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.at);
        if (toolbar != null) {
            // If getSupportActionBar() returns null, the next calls throw NullPointerException,
            // which this catch absorbs so the screen still opens.
            try {
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            } catch (NullPointerException e) {
                // Handle case where ActionBar might not be available
            }
        }
        
        // Initialize AdMob SDK
        com.google.android.gms.ads.MobileAds.initialize(this, initializationStatus -> {});

        // Load AdMob banner ad
        mAdView = findViewById(R.id.d);
        // The ad loads only when the layout has the AdView. Otherwise mAdView stays null, which
        // onPause, onResume and onDestroy all check.
        if (mAdView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        
        // Store the original song ID
        originalSongId = getIntent().getStringExtra("_id");
        
        // Load existing song data
        String existingTitle = getIntent().getStringExtra("title");
        String existingContent = getIntent().getStringExtra("content");
        
        // Each field is filled only when both the view and its extra exist. A missing extra leaves
        // the field blank, and saveSong then rejects it as required.
        if (songTitle != null && existingTitle != null) {
            songTitle.setText(existingTitle);
        }
        if (songContent != null && existingContent != null) {
            songContent.setText(existingContent);
        }
    }
    
    @Override
    public void onDestroy() {
        // Destroy the AdView before the activity is destroyed
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish(); // Go back
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        
        // Check if theme has changed and recreate activity if needed
        if (ThemeManager.isThemeChanged(this)) {
            // onCreate applies the theme before inflating views, so recreate() is what puts the
            // new theme on screen. The change is marked as applied before that call.
            ThemeManager.applyTheme(this);
            ThemeManager.markThemeAsApplied(this);
            recreate();
        }
    }
    
    public void saveSong(View v) {
        try {
            // Get the input values
            String newTitle = songTitle.getText().toString().trim();
            // trim() makes whitespace-only input count as empty: "   " becomes "" and fails the
            // checks below.
            String newContent = songContent.getText().toString().trim();
            
            // Validate input fields
            if (newTitle.isEmpty()) {
                songTitle.requestFocus();
                songTitle.setError("Song title is required!");
                return;
            }
            if (newContent.isEmpty()) {
                songContent.requestFocus();
                songContent.setError("Song content is required!");
                return;
            }
            
            // Get writable database
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            
            // Create content values for update
            ContentValues values = new ContentValues();
            values.put("title", newTitle);
            values.put("content", newContent);
            
            // Update the song in database
            int rowsAffected = db.update(
                    "songs", 
                    values, 
                    "_id = ?", 
                    new String[]{originalSongId});
            
            // update returns the number of rows matched by "_id = ?". A result of 0 means no such
            // row exists, and the activity stays open for another attempt.
            if (rowsAffected > 0) {
                Toast.makeText(this, "Song updated successfully!", Toast.LENGTH_LONG).show();
                // Close this activity
                finish();
            } else {
                Toast.makeText(this, "Failed to update song. Please try again.", Toast.LENGTH_SHORT).show();
            }
            
            // finish() only schedules the end of the activity, so this close still runs after
            // either branch.
            db.close();
            
        } catch (Exception e) {
            // Any failure, including opening the database, becomes a short toast carrying the
            // exception message. Nothing is rethrown and the screen stays open.
            Toast.makeText(this, "Error updating song: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
