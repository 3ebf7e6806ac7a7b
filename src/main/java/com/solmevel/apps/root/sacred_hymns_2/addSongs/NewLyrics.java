/*
 * Displays one song from the AddSongs table and offers sharing and editing. onCreate shows the
 * title and lyrics passed as "_id", "title" and "content" extras and sets up the toolbar, a banner
 * ad and a floating edit button that can be dragged around or tapped. Each onResume, unless a
 * theme change forces recreate(), rereads the row by _id and writes the fresh title and content
 * back into both the views and the activity's own intent. shareButton and editSong read only those
 * intent extras, so they always pass on the text as last saved in EditSong.
 */
package com.solmevel.apps.root.sacred_hymns_2.addSongs;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solmevel.apps.root.sacred_hymns_2.R;
import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;

import net.sqlcipher.database.SQLiteDatabase;

@Keep
public class NewLyrics extends AppCompatActivity {

    TextView songContent;
    FloatingActionButton editFab;
    /**
     * Offset from the finger to the edit button's top-left corner, set on ACTION_DOWN and reused
     * on every ACTION_MOVE so the button keeps the same grab point while dragged.
     */
    private float dX, dY;
    AdView mAdView;
    SecureDatabaseHelper dbHelper;
    
    /**
     * Refresh song content from database to ensure fresh data
     */
    private void refreshSongContent() {
        // Nothing is refreshed when the screen was opened without an "_id" or before the helper is
        // set.
        String songId = getIntent().getStringExtra("_id");
        if (songId != null && dbHelper != null) {
            try {
                // Get secure read-only database
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                // The id is a bind argument, not part of the SQL text; the column indexes 0 and 1
                // used below follow the SELECT order, title then content.
                Cursor cursor = db.rawQuery(
                    "SELECT title, content FROM AddSongs WHERE _id = ?", 
                    new String[]{songId}
                );
                
                // moveToFirst is false when no row has this id, leaving the views and extras as
                // they were.
                if (cursor.moveToFirst()) {
                    String title = cursor.getString(0);
                    String content = cursor.getString(1);
                    
                    // Update activity title
                    setTitle(songId + ". " + title);
                    
                    // Update TextView content
                    if (songContent != null) {
                        songContent.setText(content);
                    }
                    
                    // Also update intent extras for consistency
                    getIntent().putExtra("title", title);
                    getIntent().putExtra("content", content);
                }
                
                cursor.close();
                db.close();
            } catch (Exception e) {
            }
        }
    }
    
    /**
     * Set up the edit button with dragging and click functionality
     */
    private void setupDraggableEditButton() {
        if (editFab != null) {
            // Every handled event returns true, so the button's own click handling never runs; a
            // tap is detected by hand in ACTION_UP instead.
            editFab.setOnTouchListener(new View.OnTouchListener() {
                // Per-gesture state, reset on each ACTION_DOWN.
                private boolean dragged = false;
                private float downRawX;
                private float downRawY;
                private long downTime;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            dragged = false;
                            downTime = System.currentTimeMillis();
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();
                            // Example: button at x 500 and finger at raw x 530 gives dX -30;
                            // moving the finger to 300 places the button at 270.
                            dX = v.getX() - event.getRawX();
                            dY = v.getY() - event.getRawY();
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            float moveX = Math.abs(event.getRawX() - downRawX);
                            float moveY = Math.abs(event.getRawY() - downRawY);
                            // Movement of 10 px or less on both axes counts as a still finger.
                            // Once the limit is passed, dragged stays true for the rest of the
                            // gesture, and setDuration(0) moves the button at once instead of
                            // animating.
                            if (moveX > 10 || moveY > 10) {
                                dragged = true;
                                v.animate()
                                        .x(event.getRawX() + dX)
                                        .y(event.getRawY() + dY)
                                        .setDuration(0)
                                        .start();
                            }
                            return true;

                        case MotionEvent.ACTION_UP:
                            long duration = System.currentTimeMillis() - downTime;
                            // A tap needs no drag and a release within 200 ms: a 150 ms press that
                            // wobbles 5 px opens the editor, while a 250 ms hold does nothing.
                            if (!dragged && duration < 200) {
                                // It was a tap
                                editSong(v);
                            }
                            return true;

                        default:
                            // Other actions, such as ACTION_CANCEL, are not consumed.
                            return false;
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /* Call for theme management */
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        
        /* Set activity title */
        setTitle(getIntent().getStringExtra("_id") + ". " + getIntent().getStringExtra("title"));
        setContentView(R.layout.h);
        
        /* Initialize the secure database helper */
        dbHelper = SecureDatabaseHelper.getInstance(this);

        /* Set toolbar */
        Toolbar toolbar = findViewById(R.id.au);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // Initialize the Mobile Ads SDK
        MobileAds.initialize(this, initializationStatus -> {});

        // Find and configure the adview
        mAdView = findViewById(R.id.d);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        /* Show the song content in view */
        songContent = findViewById(R.id.j);
        if (songContent != null) {
        // Shown at once from the extra; onResume, which always follows onCreate, overwrites it
        // with the stored content.
        songContent.setText(getIntent().getStringExtra("content"));
        }

        /* Initialize floating action button */
        editFab = findViewById(R.id.n);

        /* Set up drag and click functionality for the edit button */
        setupDraggableEditButton();

    }

    /** Called when leaving the activity */
    @Override
    public void onPause() {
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
        
        /* Check for theme changes and apply them */
        if (ThemeManager.isThemeChanged(this)) {
            ThemeManager.applyTheme(this);
            ThemeManager.markThemeAsApplied(this);
            recreate();
        } else {
            /* Always refresh songContent data to ensure we have the latest content */
            refreshSongContent();
        }
    }

    /** Called when the activity is becoming visible to the user. */
    @Override
    public void onStart() {
        super.onStart();
    }

    /** Called before the activity is destroyed */
    @Override
    public void onDestroy() {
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

        // Always returns true, so the superclass never sees the selection, unlike the other song
        // screens.
        return true;
    }

    /**
     * Shares the current song as plain text */
    public void shareButton(View view) {
        // These extras hold the refreshed text, because refreshSongContent writes back into this
        // intent.
        String songTitle = getIntent().getStringExtra("title");
        String songContent = getIntent().getStringExtra("content");

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, songTitle);
        // The body is the lyrics, a space and a line break, then a fixed line inviting recipients
        // to get the app.
        share.putExtra(Intent.EXTRA_TEXT, songContent + " \n" + "Get the app here for more hymn lyrics: " + "https://play.google.com/store/apps/details?id=com.example.hymns");

        // createChooser always shows the app picker rather than opening a default sharing app.
        startActivity(Intent.createChooser(share, "Share Via"));
    }
    
    /**
     * Opens the EditSong screen for the current song
     */
    public void editSong(View view) {
        // Called both by the layout's button and by a tap on the draggable edit button; the extras
        // are forwarded under the same keys EditSong reads.
        Intent editIntent = new Intent(this, EditSong.class);
        
        // Pass the current song data to the EditSong activity
        String songId = getIntent().getStringExtra("_id");
        String songTitle = getIntent().getStringExtra("title");
        String songContent = getIntent().getStringExtra("content");
        
        editIntent.putExtra("_id", songId);
        editIntent.putExtra("title", songTitle);
        editIntent.putExtra("content", songContent);
        
        startActivity(editIntent);
    }
}
