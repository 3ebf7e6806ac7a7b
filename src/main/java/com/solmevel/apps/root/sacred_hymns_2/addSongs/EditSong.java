/*
 * Edits a song already stored in the AddSongs table, identified by the "_id" extra it receives
 * together with the song's "title" and "content". onCreate applies the theme, titles the screen
 * from those extras, tints and pre-fills the two fields, sets up the toolbar and a banner ad, and
 * keeps the id in originalSongId. saveSong trims and validates the edited text, then runs an
 * UPDATE keyed on that id through the helper's writable database and closes the activity on
 * success. The lifecycle overrides forward pause, resume and destroy to the ad view.
 */
package com.solmevel.apps.root.sacred_hymns_2.addSongs;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.solmevel.apps.root.sacred_hymns_2.R;
import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;

import net.sqlcipher.database.SQLiteDatabase;

@Keep
public class EditSong extends AppCompatActivity {

    EditText songTitle,songContent;
    SecureDatabaseHelper dbHelper;
    AdView mAdView;
    /**
     * The only bind argument of the UPDATE in saveSong, so it decides which row changes.
     */
    String originalSongId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /* Call for theme management */
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        
        /* Set activity title */
        setTitle("Edit Song " + getIntent().getStringExtra("_id") + ": " + getIntent().getStringExtra("title"));
        setContentView(R.layout.d);
        
        /* Initialize the secure database helper */
        dbHelper = SecureDatabaseHelper.getInstance(this);
        songTitle = findViewById(R.id.an);
        songContent=findViewById(R.id.al);

        /* Apply theme colors programmatically for EditTexts and headers */
        ThemeManager.ThemeColors themeColors = ThemeManager.getThemeColors(this);

        if (songTitle != null) {

            songTitle.setTextColor(Color.parseColor(themeColors.textColor));
            songTitle.setHintTextColor(Color.parseColor(themeColors.textColor));

        }

        if (songContent != null) {

            songContent.setTextColor(Color.parseColor(themeColors.textColor));
            songContent.setHintTextColor(Color.parseColor(themeColors.textColor));

        }

        Toolbar toolbar = findViewById(R.id.at);
        if (toolbar != null) {
            try {
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            } catch (NullPointerException ignored) {

            }
        }

        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> {});

        // Find and configure the adview
        mAdView = findViewById(R.id.d);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Store original song ID for updating
        originalSongId = getIntent().getStringExtra("_id");
        
        // Get current song data from the intent extras
        String currentTitle = getIntent().getStringExtra("title");
        // These extras arrive from NewLyrics.editSong, which copies them from its own intent after
        // refreshing it from the database.
        String currentContent = getIntent().getStringExtra("content");
        
        // Load current song data into the EditTexts
        if (songTitle != null && currentTitle != null) {
            // A field is filled only when both it and its extra exist; otherwise it keeps whatever
            // text the layout gives it.
            songTitle.setText(currentTitle);
        }
        if (songContent != null && currentContent != null) {
            songContent.setText(currentContent);
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, mirroring the
        // order in which the activity leaves and regains the foreground.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
        // Destroying the ad view before super.onDestroy releases its resources while the activity
        // still exists.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        if(item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Unlike Compose, input is trimmed first: "  Abide  " is stored as "Abide", and a field
     * holding only spaces counts as empty and is rejected.
     */
    public void saveSong(View view) {
        try {
            String title = songTitle.getText().toString().trim();
            String content = songContent.getText().toString().trim();

            // Validation
            if (title.isEmpty()) {
                songTitle.requestFocus();
                songTitle.setError("Song title is required!");
                return;
            }
            
            // Checked only after the title passes, so one error is shown at a time.
            if (content.isEmpty()) {
                songContent.requestFocus();
                songContent.setError("Song content is required!");
                return;
            }

            // Use secure database operation
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("title", title);
            // Keys are the column names; only title and content are written, so the row's _id
            // stays the same.
            values.put("content", content);
            
            // update returns the number of rows whose _id matched; 0 means no such row exists, for
            // example if it was removed meanwhile.
            int rowsUpdated = db.update("AddSongs", values, "_id = ?", new String[]{originalSongId});
            
            if (rowsUpdated > 0) {
                Toast.makeText(this, "Song updated successfully!", Toast.LENGTH_LONG).show();
                
                // Finish the activity to return to the previous screen
                finish();
            } else {
                // The activity stays open on failure so the user keeps the edits and can try
                // again.
                Toast.makeText(this, "Failed to update song. Please try again.", Toast.LENGTH_SHORT).show();
            }
            
            db.close();

        } catch (Exception e) {
            // Any exception from reading the fields or from the database is reported with its
            // message instead of ending the activity.
            Toast.makeText(this, "Error updating song: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
