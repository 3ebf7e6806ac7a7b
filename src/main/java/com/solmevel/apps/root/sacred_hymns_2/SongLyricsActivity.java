/*
 * Displays one hymn's lyrics passed in the launching Intent's extras ("_id", "title", "content",
 * "favourite") and adds reading aids on top. Preferences set the colours, font size and line
 * spacing. Touching the lyrics shows a font-size panel and an edit button, which hide again three
 * seconds after the last interaction. A player repeats the hymn's raw audio once per stanza. A
 * banner and an interstitial ad load in onCreate; once the interstitial is ready, Back shows it
 * and the activity finishes when it is dismissed. The songs table is read in onResume to pick up
 * edited lyrics and written by toggleButton to flip the favourite flag, and refreshSongContent
 * copies fresh values back into the extras that editSong and shareButton read.
 */
package com.solmevel.apps.root.sacred_hymns_2;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;
import com.solmevel.apps.root.sacred_hymns_2.security.ResourceProtection;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Public methods such as playTune, toggleButton, shareButton and upgrade take a View argument, the
 * signature a layout onClick attribute needs; within this class only editSong is called directly,
 * from the edit button's touch listener.
 */
@Keep
public class SongLyricsActivity extends AppCompatActivity {

    /**
     * Shown and hidden together with fontSizeControls; it can be dragged, and a short tap opens
     * the editor.
     */
    FloatingActionButton editFab;

    AdView mAdView;

    /**
     * Non-null only between a successful load and the ad's dismissal; onBackPressed uses this to
     * choose between showing the ad and leaving at once.
     */
    InterstitialAd mInterstitialAd;
    ImageButton starButton, playButton;
    public TextView songContent;

    /**
     * True from the first start of the tune until the last stanza ends, an error occurs or the
     * user stops it; playTune reads it to act as a play/stop toggle.
     */
    boolean isPlaying = false;
    MediaPlayer mediaPlayer;
    /**
     * Count of finished plays of the tune; playback repeats while it is below totalLoops, which
     * countStanzas sets.
     */
    private int currentLoop = 0;
    private int totalLoops = 0;

    /**
     * Offset from the finger's raw screen position to the edit button's position, taken on
     * ACTION_DOWN so the button keeps the same grip point while dragged.
     */
    private float dX, dY;

    LinearLayout fontSizeControls;
    FloatingActionButton fontIncreaseFab, fontDecreaseFab;
    /**
     * Created in setupFontSizeControls, so resetHideTimer must not run before that method has run.
     */
    private Handler hideControlsHandler;
    private Runnable hideControlsRunnable;
    private Toast fontSizeToast;
    /**
     * Replaced by the stored fontSize preference in onCreate. The ±2 steps check the bound before
     * changing the size, so an even start such as 18 stays within 10 to 36 sp.
     */
    private float currentFontSize = 18f; // Default font size
    SharedPreferences settings;

    /**
     * Same kind of grip offset as dX and dY, kept separately for the font panel so the two can be
     * dragged independently.
     */
    private float controlsDX, controlsDY;
    /**
     * Single shared helper from getInstance; refreshSongContent and toggleButton each close the
     * database they obtain from it.
     */
    SecureDatabaseHelper dbHelper;

    /**
     * Try to start activity, return false if failed.
     */
    private boolean MyStartActivity(Intent aIntent) {
        // Only ActivityNotFoundException is caught, so upgrade can try a second Uri; other
        // exceptions still propagate.
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Treats each line that holds only digits as a stanza marker. For "1\nAmazing
     * grace\n2\nThrough many" it returns 2. Null or blank content, or content with no such line,
     * returns 1 so the tune still plays once.
     */
    private int countStanzas(String content) {
        if (content == null || content.trim().isEmpty()) {
            return 1;
        }

        String[] lines = content.split("\n");
        int stanzaCount = 0;

        // Count lines that hold only a number (stanza numbers)
        for (String line : lines) {
            String trimmed = line.trim();
            // A line like "3" counts, while "3." or "Verse 3" does not.
            if (trimmed.matches("^\\d+\\s*$")) { // Line is just a number
                stanzaCount++;
            }
        }

        return stanzaCount > 0 ? stanzaCount : 1; // At least 1 stanza
    }

    /**
     * From 12 the size goes to 10, and at 10 only the message shows. Each change is applied and
     * saved through updateFontSize and reported through a toast that replaces the previous one.
     */
    private void decreaseFontSize() {
        if (currentFontSize > 10f) { // Minimum font size
            currentFontSize -= 2f;
            updateFontSize();
            showFontSizeToast("Font size: " + Math.round(currentFontSize) + "sp");
        } else {
            showFontSizeToast("Minimum font size reached");
        }
    }

    /**
     * Run by hideControlsRunnable after the timer expires; GONE removes the views from layout so
     * they take no space and receive no touches.
     */
    private void hideFontSizeControls() {
        if (fontSizeControls != null) {
            fontSizeControls.setVisibility(View.GONE);
        }
        // Hide the edit button too
        if (editFab != null) {
            editFab.setVisibility(View.GONE);
        }
    }

    /**
     * From 34 the size goes to 36 and stops there; Math.round in the message only matters for a
     * fractional value read from preferences.
     */
    private void increaseFontSize() {
        if (currentFontSize < 36f) { // Maximum font size
            currentFontSize += 2f;
            updateFontSize();
            showFontSizeToast("Font size: " + Math.round(currentFontSize) + "sp");
        } else {
            showFontSizeToast("Maximum font size reached");
        }
    }

    /**
     * Loading is asynchronous, and mInterstitialAd stays null until onAdLoaded, so a Back press
     * before then leaves without an ad.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, getString(R.string.au), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The dismissal callback is attached as soon as the ad arrives, so closing
                        // the ad always ends this screen.
                        mInterstitialAd = interstitialAd;
                        // Set up the full screen content callback
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Reset the ad and finish activity
                                mInterstitialAd = null;
                                // finish is needed here because the Back press that showed the ad
                                // did not call super.onBackPressed.
                                finish();
                            }
                        });
                    }

                    // No retry is made, so after a failed load Back always leaves immediately.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Reset the ad if it failed to load
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            // If ad isn't ready, go back immediately
            super.onBackPressed();
        }
    }

    /**
     * Order matters here: the theme is applied before super.onCreate so the inflated views use it,
     * and views are looked up only after setContentView.
     */
    @Override
    @Keep
    public void onCreate(Bundle savedInstanceState) {
        // Perform security checks first
        if (!com.solmevel.apps.root.sacred_hymns_2.security.SecurityManager.performSecurityChecks(this)) {
            // When the check fails, the screen closes without setting a layout; Android still
            // requires super.onCreate.
            super.onCreate(savedInstanceState);
            finish();
            return; // Exit if security check fails
        }

        // Apply theme before calling super.onCreate()
        ThemeManager.applyTheme(this);

        super.onCreate(savedInstanceState);

        // Set the title with hymn reference
        setTitle(getIntent().getStringExtra("_id") +
                ". " + getIntent().getStringExtra("title"));
        // The title is built from the extras; a missing extra is concatenated as the text "null".
        setContentView(R.layout.k);

        // Initialize secure database helper
        dbHelper = SecureDatabaseHelper.getInstance(this);
        // The false argument applies the XML defaults only if they have not been applied before,
        // so values the user changed are kept.
        PreferenceManager.setDefaultValues(this, R.xml.a, false);
        settings = PreferenceManager.getDefaultSharedPreferences(this);

        // Set up the toolbar with back button
        Toolbar tb = findViewById(R.id.au);
        // The toolbar is installed as the action bar only when the layout contains it.
        if (tb != null) {
            setSupportActionBar(tb);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Initialize AdMob
        MobileAds.initialize(this, initializationStatus -> {
        });

        // Unlike the toolbar, the banner is not null-checked, so the layout must contain this
        // view.
        mAdView = findViewById(R.id.d);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Load the interstitial ad
        loadInterstitialAd();

        // Get reference to song content TextView
        songContent = findViewById(R.id.j);

        // Keep screen awake if enabled in settings
        if (settings.getBoolean("screenAwake", true)) {
            // The default of true keeps the screen on unless the user has turned the preference
            // off.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Apply theme settings from preferences
        try {
            // All parsing shares one try block, so a malformed colour string skips every setting
            // after it, including font size and spacing, and currentFontSize then stays at 18.
            String color1 = settings.getString("background", "#FFFFFF");
            LinearLayout bg = findViewById(R.id.ak);
            bg.setBackgroundColor(Color.parseColor(color1));

            String color2 = settings.getString("textcolor", "#000000");
            songContent.setTextColor(Color.parseColor(color2));

            // Stored as a string such as "18" and copied into currentFontSize so the step buttons
            // start from the saved size.
            float fontSize = Float.parseFloat(settings.getString("fontSize", "18"));
            currentFontSize = fontSize;
            songContent.setTextSize(fontSize);

            // Set line spacing from preferences
            String lineSpace = settings.getString("lineSpace", "1");
            // The same number is used as both the extra spacing in pixels and the multiplier; the
            // default "1" gives 1 px extra at 1.0 times normal height.
            songContent.setLineSpacing(Float.parseFloat(lineSpace), Float.parseFloat(lineSpace));
        } catch (Exception e) {
            // Ignore theme application errors
        }

        // Set the song lyrics content
        if (songContent != null) {
            // The lyrics come from the Intent here; onResume then reloads them from the database
            // through refreshSongContent.
            songContent.setText(getIntent().getStringExtra("content"));
        }

        // Initialize play button
        playButton = findViewById(R.id.ad);

        // Initialize edit FAB
        editFab = findViewById(R.id.n);
        // The listener calls resetHideTimer, whose handler is created a few lines later in
        // setupFontSizeControls; touches are only delivered after onCreate returns, so by then the
        // handler exists.
        setupDraggableEditButton();

        // Initialize font size controls
        fontSizeControls = findViewById(R.id.v);
        fontIncreaseFab = findViewById(R.id.u);
        fontDecreaseFab = findViewById(R.id.t);

        // Set up font size functionality
        setupFontSizeControls();

        // Registered last, so by the first touch on the lyrics both controls and the hide timer
        // are in place.
        setupLyricsTouch();
    }

    /**
     * Releases the player so audio stops with the screen, and removes any pending hide so it does
     * not run after destruction.
     */
    @Override
    public void onDestroy() {
        // Clean up all resources
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (hideControlsHandler != null && hideControlsRunnable != null) {
            hideControlsHandler.removeCallbacks(hideControlsRunnable);
        }
        super.onDestroy();
    }

    /**
     * Returns true for every item; Up calls finish directly and so does not go through the
     * interstitial logic in onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Only the banner is paused; tune playback is not touched here and keeps going until the user
     * stops it or the activity is destroyed.
     */
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Integer.parseInt(getIntent().getStringExtra("favourite"));
        starButton = findViewById(R.id.s);
    }

    /**
     * Runs on first display and on every return, such as coming back from EditSong. A theme change
     * recreates the activity so onCreate applies everything again; otherwise the song row is read
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
        // The change is marked as applied before recreate, and the recreated instance runs this
        // isThemeChanged check again in its own onResume.
        if (ThemeManager.isThemeChanged(this)) {
            ThemeManager.applyTheme(this);
            ThemeManager.markThemeAsApplied(this);
            recreate();
        } else {
            // Check if song data has been updated and refresh content
            refreshSongContent();
        }
    }

    /**
     * Each time the screen becomes visible, the star image is set from the favourite extra.
     */
    @Override
    public void onStart() {
        super.onStart();
        favouriteImage();
    }

    /**
     * Removing the pending hide before posting a new one keeps a single timer, so the controls
     * disappear 3000 ms after the latest interaction, not the first.
     */
    private void resetHideTimer() {
        hideControlsHandler.removeCallbacks(hideControlsRunnable);
        hideControlsHandler.postDelayed(hideControlsRunnable, 3000); // Reset to 3 seconds
    }

    /**
     * One listener handles both drag and tap. Moving more than 10 px from the touch-down point
     * drags the button, and a release within 200 ms without dragging opens the editor. Handled
     * actions return true, so the view's own click handling never sees them.
     */
    private void setupDraggableEditButton() {
        if (editFab != null) {
            editFab.setOnTouchListener(new View.OnTouchListener() {
                private float downRawX, downRawY;
                private long downTime;
                private boolean moved = false;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            moved = false;
                            downTime = System.currentTimeMillis();
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();

                            // Example: with the view at x 100 and the finger at raw x 130, dX is
                            // -30, so a move to 200 places the view at 170 and the finger stays on
                            // the same spot.
                            dX = view.getX() - event.getRawX();
                            dY = view.getY() - event.getRawY();

                            resetHideTimer();
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            float deltaX = Math.abs(event.getRawX() - downRawX);
                            float deltaY = Math.abs(event.getRawY() - downRawY);

                            // The threshold is measured from the down point on either axis;
                            // smaller jitter neither moves the button nor cancels a tap.
                            if (deltaX > 10 || deltaY > 10) { // Threshold for movement
                                moved = true;
                                // A zero-length animation sets the new position at once on each
                                // move event.
                                view.animate()
                                        .x(event.getRawX() + dX)
                                        .y(event.getRawY() + dY)
                                        .setDuration(0)
                                        .start();
                            }
                            return true;

                        case MotionEvent.ACTION_UP:
                            // A press held 200 ms or longer does nothing even without movement;
                            // for example, a 250 ms press is ignored.
                            long clickDuration = System.currentTimeMillis() - downTime;

                            // Reset the auto-hide timer on interaction
                            resetHideTimer();

                            // If it was a quick tap and didn't move much, treat as click
                            if (!moved && clickDuration < 200) {
                                editSong(view);
                            }
                            return true;
                    }
                    // Other actions, such as ACTION_CANCEL, are left unconsumed.
                    return false;
                }
            });
        }
    }

    /**
     * The shared hide timer is created first because every interaction path calls resetHideTimer,
     * which would throw on a null handler.
     */
    private void setupFontSizeControls() {
        // The no-argument Handler binds to the current thread's looper, here the main thread, so
        // the hide runs on the UI thread.
        hideControlsHandler = new Handler();
        hideControlsRunnable = new Runnable() {
            @Override
            public void run() {
                hideFontSizeControls();
            }
        };

        // Increase font size button
        if (fontIncreaseFab != null) {
            // Each press also pushes back the hide, so repeated presses keep the panel visible.
            fontIncreaseFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    increaseFontSize();
                    resetHideTimer();
                }
            });
        }

        // Decrease font size button
        if (fontDecreaseFab != null) {
            fontDecreaseFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    decreaseFontSize();
                    resetHideTimer();
                }
            });
        }

        // Make font controls draggable with click support
        if (fontSizeControls != null) {
            // Uses the same drag scheme as the edit button, with its own offset fields, but it has
            // no tap action.
            fontSizeControls.setOnTouchListener(new View.OnTouchListener() {
                private float downRawX, downRawY;
                private long downTime;
                private boolean moved = false;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            moved = false;
                            downTime = System.currentTimeMillis();
                            downRawX = event.getRawX();
                            downRawY = event.getRawY();

                            controlsDX = v.getX() - event.getRawX();
                            controlsDY = v.getY() - event.getRawY();

                            resetHideTimer();
                            return true;

                        case MotionEvent.ACTION_MOVE:
                            float deltaX = Math.abs(event.getRawX() - downRawX);
                            float deltaY = Math.abs(event.getRawY() - downRawY);

                            if (deltaX > 10 || deltaY > 10) { // Threshold for movement
                                moved = true;
                                v.animate()
                                        .x(event.getRawX() + controlsDX)
                                        .y(event.getRawY() + controlsDY)
                                        .setDuration(0)
                                        .start();
                            }
                            return true;

                        case MotionEvent.ACTION_UP:

                            // Reset the auto-hide timer on interaction
                            resetHideTimer();
                            // After a tap without a drag, the release is left unconsumed.
                            return moved; // Return true only if it moved
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Every touch-down on the lyrics shows both controls and restarts the three-second timer.
     * Returning false leaves the event to the TextView, so scrolling keeps working.
     */
    private void setupLyricsTouch() {
        if (songContent != null) {
            songContent.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // Show all controls when lyrics are tapped
                        showAllControls();
                        resetHideTimer();
                    }
                    return false; // Allow scrolling to continue
                }
            });
        }
    }

    private void showAllControls() {
        if (fontSizeControls != null) {
            fontSizeControls.setVisibility(View.VISIBLE);
        }
        // Show the edit button too
        if (editFab != null) {
            editFab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the current title and content for this _id so that saved edits show when the screen
     * resumes. It also writes them back into the Intent extras, which editSong and shareButton
     * read. When no row matches or any exception occurs, the previous text stays.
     */
    private void refreshSongContent() {
        String songId = getIntent().getStringExtra("_id");
        if (songId != null && dbHelper != null) {
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                // The id is passed as a bound parameter, exactly as the extra holds it.
                Cursor cursor = db.rawQuery("SELECT title, content FROM songs WHERE _id = ?",
                        new String[]{songId});

                if (cursor.moveToFirst()) {
                    String newTitle = cursor.getString(0);
                    String newContent = cursor.getString(1);

                    // Update UI elements
                    setTitle(songId + ". " + newTitle);
                    if (songContent != null) {
                        songContent.setText(newContent);
                    }

                    // Update intent data for consistency
                    getIntent().putExtra("title", newTitle);
                    getIntent().putExtra("content", newContent);
                }
                cursor.close();
                db.close();
            } catch (Exception e) {
                // Don't crash if refresh fails
            }
        }
    }

    private void showFontSizeControls() {
        if (fontSizeControls != null) {
            fontSizeControls.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Cancelling the previous toast means rapid presses show only the latest message instead of a
     * queue of them.
     */
    private void showFontSizeToast(String message) {
        if (fontSizeToast != null) {
            fontSizeToast.cancel();
        }
        fontSizeToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        fontSizeToast.show();
    }

    /**
     * Applies the size in sp and stores it rounded, as the string form onCreate parses back; for
     * example, 20f is saved as "20".
     */
    private void updateFontSize() {
        if (songContent != null) {
            songContent.setTextSize(currentFontSize);
        }

        // Save to preferences
        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("fontSize", String.valueOf(Math.round(currentFontSize)));
            editor.apply();
        }
    }

    /**
     * Passes on the id, title and content from this activity's Intent; after a refresh these hold
     * the database values.
     */
    public void editSong(View view) {
        Intent intent = new Intent(this, EditSong.class);

        // Get the data from the current intent
        String songId = getIntent().getStringExtra("_id");
        String songTitle = getIntent().getStringExtra("title");
        String songContent = getIntent().getStringExtra("content");

        // Pass the data to EditSong activity
        intent.putExtra("_id", songId);
        intent.putExtra("title", songTitle);
        intent.putExtra("content", songContent);

        startActivity(intent);
    }

    /**
     * The favourite extra must be an integer string, because parseInt throws otherwise; 1 shows
     * the lit star and any other number the unlit one.
     */
    public void favouriteImage() {
        int favourite = Integer.parseInt(getIntent().getStringExtra("favourite"));
        starButton = findViewById(R.id.s);

        if (favourite == 1) {
            if (starButton != null) {
                starButton.setImageResource(android.R.drawable.btn_star_big_on);
            }
        } else {
            if (starButton != null) {
                starButton.setImageResource(android.R.drawable.btn_star_big_off);
            }
        }
    }

    /**
     * Works as a toggle. While a tune is playing it stops and releases the player. Otherwise it
     * finds the raw resource named after the hymn number and plays it once per stanza, starting a
     * fresh player from the completion listener for each repeat.
     */
    public void playTune(View view) {
        String songNumber = getIntent().getStringExtra("_id");

        if (songNumber != null) {
            try {
                if (isPlaying && mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    isPlaying = false;
                    playButton.setImageResource(android.R.drawable.ic_media_play);
                    return;
                }

                final int hymnNumber = Integer.parseInt(songNumber.trim());
                // Zero-padded to four digits: hymn 7 becomes "a0007" and hymn 123 becomes "a0123".
                String fileName = String.format("a%04d", hymnNumber);

                // Try to get the resource ID by name
                int resourceId = getResources().getIdentifier(fileName, "raw", getPackageName());

                // Fall back to reflection on the R.raw class
                if (resourceId == 0) {
                    try {
                        // Reads the static int field with the same name from the generated R.raw
                        // class; any failure leaves resourceId at 0.
                        Class<?> rawClass = Class.forName(getPackageName() + ".R$raw");
                        java.lang.reflect.Field rawField = rawClass.getField(fileName);
                        resourceId = rawField.getInt(null);
                    } catch (Exception e) {
                        // Resource not found via reflection
                    }
                }

                if (resourceId != 0) {
                    // The number of plays equals the stanza count; lyrics with markers 1 to 4 play
                    // the tune four times.
                    totalLoops = countStanzas(getIntent().getStringExtra("content"));
                    currentLoop = 0;

                    // Use protected audio playback
                    mediaPlayer = ResourceProtection.playProtectedAudio(this, resourceId);

                    // A null result from playProtectedAudio is reported as a failure to create the
                    // player.
                    if (mediaPlayer != null) {
                        final int finalResourceId = resourceId;

                        // The same listener is attached to each new player, so every finished play
                        // counts against totalLoops. With 3 stanzas, currentLoop becomes 1 and
                        // stanza 2 starts, then becomes 2 and stanza 3 starts, then becomes 3 and
                        // playback ends.
                        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                currentLoop++;
                                if (currentLoop < totalLoops) {
                                    try {
                                        // The finished player is released before the next one is
                                        // created, and mediaPlayer then points at the new player,
                                        // so the stop branch and onDestroy act on the one that is
                                        // playing.
                                        mp.release();
                                        MediaPlayer nextPlayer = ResourceProtection.playProtectedAudio(SongLyricsActivity.this, finalResourceId);
                                        if (nextPlayer != null) {
                                            mediaPlayer = nextPlayer;
                                            nextPlayer.setOnCompletionListener(this);
                                            mediaPlayer.start();
                                            Toast.makeText(SongLyricsActivity.this,
                                                    "Playing hymn " + hymnNumber + " (Stanza " + (currentLoop + 1) + "/" + totalLoops + ")",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        isPlaying = false;
                                        playButton.setImageResource(android.R.drawable.ic_media_play);
                                        // Clear any sensitive data on error
                                        ResourceProtection.clearSensitiveData();
                                    }
                                } else {
                                    isPlaying = false;
                                    mp.release();
                                    mediaPlayer = null;
                                    playButton.setImageResource(android.R.drawable.ic_media_play);
                                    // Clear any sensitive data after playback completion
                                    ResourceProtection.clearSensitiveData();
                                    Toast.makeText(SongLyricsActivity.this,
                                            "Hymn " + hymnNumber + " completed (" + totalLoops + " stanzas)",
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        // isPlaying is set only after start returns, so an exception before this
                        // leaves the toggle in its play state.
                        mediaPlayer.start();
                        isPlaying = true;
                        playButton.setImageResource(android.R.drawable.ic_media_pause);
                        Toast.makeText(this, "Playing hymn " + hymnNumber + " (Stanza 1/" + totalLoops + ")",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "Could not create MediaPlayer for hymn " + hymnNumber, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Audio file not available for hymn " + hymnNumber, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // This also catches a NumberFormatException from a non-numeric _id.
                Toast.makeText(this, "Error playing audio: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * share button implement ACTION_SEND
     */
    public void shareButton(View view) {
        // Reads the extras, which refreshSongContent keeps current; the subject is the title and
        // the body is the lyrics followed by a fixed line.
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        String shareBody = content + " \nGet the app here for more hymn lyrics: https://play.google.com/store/apps/details?id=com.example.sacred_hymns_2";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // Wrapping the Intent in a chooser makes the user pick the target app every time.
        startActivity(Intent.createChooser(shareIntent, "Share Via"));

    }

    /**
     * Reads the favourite value from the database rather than from the extra, flips it between 0
     * and 1, and updates the star on the clicked view and the favourite extra that onStart draws
     * it from. The view is cast directly to ImageButton, so it must be the star button.
     */
    public void toggleButton(View view) {

        // A non-numeric id throws here, before the database is opened.
        int songNumber = Integer.parseInt(getIntent().getStringExtra("_id"));
        // get songs table in writable mode
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor =
                db.rawQuery("SELECT favourite FROM songs WHERE _id=" + songNumber, null);

        if (cursor.moveToFirst()) {
            String starValue = cursor.getString(0);
            // The stored value is parsed from text; only 0 becomes 1, and any other value is
            // cleared to 0.
            int star = Integer.parseInt(starValue);
            cursor.close();
            if (star == 0) {
                ContentValues newValues = new ContentValues();
                newValues.put("favourite", 1);
                getIntent().putExtra("favourite", "1");
                // The id text contains no wildcards, so LIKE here matches only rows whose _id
                // equals it.
                db.update("songs", newValues, "_id LIKE ?",
                        new String[]{String.valueOf(songNumber)});
                db.close();
                starButton = (ImageButton) view;
                if (starButton != null) {
                    starButton.setImageResource(android.R.drawable.btn_star_big_on);
                }
                Toast.makeText(this, "Song " + songNumber + " added to favourite ", Toast.LENGTH_SHORT).show();
            } else {
                ContentValues newValues = new ContentValues();
                newValues.put("favourite", 0);
                getIntent().putExtra("favourite", "0");
                db.update("songs", newValues, "_id LIKE ?",
                        new String[]{String.valueOf(songNumber)});
                db.close();
                starButton = (ImageButton) view;
                if (starButton != null) {
                    starButton.setImageResource(android.R.drawable.btn_star_big_off);
                }
                Toast.makeText(this, "Song " + songNumber + " removed from favourite ", Toast.LENGTH_SHORT).show();
            }
        } else {
            // When no row has this id, nothing changes and only the error toast is shown.
            cursor.close();
            Toast.makeText(this, "This is bad", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Tries the store app through a market Uri first, then the web listing; the toast appears only
     * when neither Intent finds an activity to handle it.
     */
    public void upgrade(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.example.sacred_hymns"));
        // Try Android market app first
        if (!MyStartActivity(intent)) {
            // If play/market app is not installed ...
            // Try to open it in a Web browser
            intent.setData(Uri.parse(
                    "https://play.google.com/store/apps/details?id=com.example.sacred_hymns"
            ));
            if (!MyStartActivity(intent)) {
                Toast.makeText(
                        this,
                        "Could not open Android market, please install the market app.",
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }
}
