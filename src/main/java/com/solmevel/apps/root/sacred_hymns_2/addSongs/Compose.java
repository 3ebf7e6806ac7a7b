/*
 * Lets the user type a new song's title and lyrics and store them through the shared
 * SecureDatabaseHelper instance. onCreate applies the theme before the activity's own setup, binds
 * the two text fields, tints them with the theme's text colour and obtains the helper. saveSong,
 * the button handler, reads both fields, rejects an empty one by focusing it and showing an error,
 * and otherwise hands the pair and a writable database to addNewSongs, then resets the form for
 * the next entry. A failed save is reported and leaves the form as it was.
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

import com.solmevel.apps.root.sacred_hymns_2.R;
import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;

import net.sqlcipher.database.SQLiteDatabase;

@Keep
public class Compose extends AppCompatActivity {


    /**
     * Bound in onCreate; saveSong reads both fields and clears them after a successful save.
     */
    EditText songTitle;
    EditText songContent;
    SecureDatabaseHelper databaseHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        /* Call for theme management */
        ThemeManager.applyTheme(this);
        // applyTheme runs before super.onCreate and setContentView, so whatever it sets is already
        // in place when the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b);



        songTitle = findViewById(R.id.an);
        songContent = findViewById(R.id.al);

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

        
        /* Initialize the secure database helper */
        databaseHelper = SecureDatabaseHelper.getInstance(this);
        
        Toolbar toolbar = findViewById(R.id.at);
        if (toolbar != null) {
            // getSupportActionBar() can return null; the NullPointerException is swallowed, so the
            // screen simply lacks these bar settings rather than failing.
            try {
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            } catch (NullPointerException ignored) {

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Takes a View so a layout click attribute can call it directly.
     */
    public void saveSong(View view) {
        try {
            String title = songTitle.getText().toString();
            String content = songContent.getText().toString();
            
            // Get secure writable database
            SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // matches("") is true only for a completely empty string, so a title of "   " passes here
        // and is saved as typed.
        if (title.matches("")) 
        {
            // Focus moves before the error is set so the message appears on the field the user is
            // looking at. The return stops the content check, so only one error shows at a time.
            songTitle.requestFocus();
            songTitle.setError("Song title is required!");
            return;
        }

        else if (content.matches("")) 
        {
            songContent.requestFocus();
            songContent.setError("Song content is required!");
            return;
        }
        else {
            // Use secure database helper to add song; -1 means the row was not stored
            if (databaseHelper.addNewSongs(title, content, db) == -1) {
                throw new IllegalStateException("the song could not be stored");
            }
            Toast.makeText(this, "Song saved successfully!", Toast.LENGTH_LONG).show();
            
            // Clear form for new entry
            songTitle.setText("");
            // The activity stays open after saving; focusing the title again readies the form for
            // another song.
            songContent.setText("");
            songTitle.requestFocus();
        }
        } catch (Exception e) {
            // The form keeps what was typed, so the user can try again.
            Toast.makeText(this, "Song not saved: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
