/*
 * Shows the app's name and version (layout a, through ActivityAboutBinding); the up button closes
 * it.
 */
package com.solmevel.apps.root.sacred_hymns_2.drawerItems;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatActivity;

import com.solmevel.apps.root.sacred_hymns_2.BuildConfig;
import com.solmevel.apps.root.sacred_hymns_2.R;
import com.solmevel.apps.root.sacred_hymns_2.databinding.ActivityAboutBinding;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;

@Keep
public class AboutActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so the layout inflated below takes the light or
        // dark theme chosen in Settings.
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar is made the action bar first, so getSupportActionBar on the next line refers
        // to it.
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The text is two lines: the app name, then "Version " followed by the build's version
        // name.
        binding.textView.setText(getString(R.string.app_name) + "\nVersion " + BuildConfig.VERSION_NAME);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
