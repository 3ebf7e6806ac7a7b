/*
 * Shows how to use the app (layout f, through ActivityHelpBinding); the up button closes it.
 */
package com.solmevel.apps.root.sacred_hymns_2.drawerItems;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.solmevel.apps.root.sacred_hymns_2.databinding.ActivityHelpBinding;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;

@Keep
public class HelpActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so the help layout inflates in the light or dark
        // theme the user chose.
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        ActivityHelpBinding binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar becomes the action bar before its up arrow is enabled; a tap on that arrow
        // arrives in onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes this screen, going back to the one below it; returning true marks the
            // item as handled.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
