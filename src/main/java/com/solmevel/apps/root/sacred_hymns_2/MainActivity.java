/*
 * Hosts the main screen: a three-tab ViewPager (All, Index, Favorite) with sliding tabs under a
 * toolbar, plus a navigation drawer that launches the other screens. onCreate stops early when
 * SecurityManager.performSecurityChecks fails. Otherwise it applies the theme, tints the status
 * bar, builds the tabs and drawer, and runs a one-time migration notice. A drawer listener
 * switches the status bar between transparent and the theme colour. Theme changes are picked up
 * both in onResume and when Settings returns with request code 100. Leaving goes through one
 * tracked AlertDialog, which is replaced if already showing and dismissed on destroy.
 */
package com.solmevel.apps.root.sacred_hymns_2;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.solmevel.apps.root.sacred_hymns_2.addSongs.Compose;
import com.solmevel.apps.root.sacred_hymns_2.addSongs.NewSongs;
import com.solmevel.apps.root.sacred_hymns_2.database.SecureDatabaseHelper;
import com.solmevel.apps.root.sacred_hymns_2.drawerItems.AboutActivity;
import com.solmevel.apps.root.sacred_hymns_2.drawerItems.HelpActivity;
import com.solmevel.apps.root.sacred_hymns_2.drawerItems.Settings;
import com.solmevel.apps.root.sacred_hymns_2.pageAdapters.ViewPagerAdapter;
import com.solmevel.apps.root.sacred_hymns_2.security.SecurityManager;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;
import com.solmevel.apps.root.sacred_hymns_2.view.SlidingTabLayout;

@Keep
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    ViewPager pager;
    ViewPagerAdapter adapter;
    SlidingTabLayout tabs;
    /**
     * Passed together with Numboftabs to ViewPagerAdapter. The count is kept equal to the number
     * of titles, 3 here.
     */
    CharSequence Titles[] = {"All","Index","Favorite"};
    int Numboftabs = 3;

    /**
     * Tracks the single exit dialog so that showExitDialog can replace one that is showing and
     * onDestroy can dismiss it before the activity's window goes away.
     */
    AlertDialog exitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Perform security checks first
        if (!SecurityManager.performSecurityChecks(this)) {
            // On a failed check the screen closes at once, so no theme, layout, toolbar, drawer or
            // migration setup happens; Android still requires super.onCreate.
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        
        // Apply theme before calling super.onCreate()
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        
        // Set the status bar color from the theme attribute if defined
        final TypedValue typedValue = new TypedValue();
        final Resources.Theme theme = getTheme();
        // With resolveRefs true, a reference is followed to its final value, so typedValue.data
        // holds the colour int. If the theme lacks the attribute, the status bar keeps its default
        // colour.
        if (theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, typedValue, true)) {
            final int color = typedValue.data;
            // setStatusBarColor only has an effect when the window draws the system bar
            // backgrounds, so that flag is added first.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(color);
        }

        // Initialize secure database helper first
        SecureDatabaseHelper.getInstance(this);
        
        // Set activity content after database initialization
        setContentView(R.layout.g);
        
        // Set up toolbar
        Toolbar toolbar = findViewById(R.id.at);
        setSupportActionBar(toolbar);

        // Assigning ViewPager View and setting the adapter
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), Titles, Numboftabs);
        pager = findViewById(R.id.ac);
        // The adapter is attached only when the layout contains the pager.
        if (pager != null) {
            pager.setAdapter(adapter);
        }
        // Assiging the Sliding Tab Layout View
        tabs = findViewById(R.id.as);
        if (tabs != null) {
            tabs.setDistributeEvenly(true);
        }
        // Setting Custom Color for the Scroll bar indicator of the Tab View
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // The same colour is returned for every position, so all three tabs share one
                // indicator colour.
                return ContextCompat.getColor(MainActivity.this, R.color.bi);
            }
        });

        // Setting the ViewPager For the SlidingTabsLayout
        tabs.setViewPager(pager);

        DrawerLayout drawer = findViewById(R.id.l);
        
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.aw, R.string.av);
        drawer.addDrawerListener(toggle);
        
        // Track status bar state to avoid unnecessary changes
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            // Records whether this listener has made the status bar transparent. The slide handler
            // uses it to change the colour once per opening, and the close handler uses it to
            // restore the colour only after a change.
            private boolean statusBarChanged = false;
            
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Drawer is sliding - make status bar transparent only at the start
                if (slideOffset > 0 && !statusBarChanged) {
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                    statusBarChanged = true;
                }
            }
            
            @Override
            public void onDrawerOpened(View drawerView) {
                // Drawer is fully open - ensure transparent status bar
                getWindow().setStatusBarColor(Color.TRANSPARENT);
                // Setting the flag here too means an opening that never passed through the slide
                // handler is still restored by the close handler.
                statusBarChanged = true;
            }
            
            @Override
            public void onDrawerClosed(View drawerView) {
                // Drawer is fully closed - restore toolbar color
                if (statusBarChanged) {
                    final TypedValue typedValue = new TypedValue();
                    final Resources.Theme theme = getTheme();
                    // Restores the same theme colour that onCreate uses. When the attribute is
                    // missing, R.color.i is used instead, whereas onCreate leaves the bar
                    // unchanged in that case.
                    if (theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, typedValue, true)) {
                        getWindow().setStatusBarColor(typedValue.data);
                    } else {
                        getWindow().setStatusBarColor(ContextCompat.getColor(MainActivity.this, R.color.i));
                    }
                    // Cleared so that the next opening turns the bar transparent again.
                    statusBarChanged = false;
                }
            }
            
            @Override
            public void onDrawerStateChanged(int newState) {
                // State changed - no action needed
            }
        });
        
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.aa);
        // Drawer item clicks come back to onNavigationItemSelected on this activity.
        navigationView.setNavigationItemSelectedListener(this);

        // Handle data migration for existing users (version 2.2.3 upgrade)
        handleDataMigration();
    }

    /**
     * Handles one-time data migration check for existing users upgrading to version 2.2.3
     */
    private void handleDataMigration() {
        // app_prefs holds this method's one-time flag. sacred_hymns_prefs holds the migration
        // flag, which this method only reads.
        SharedPreferences appPrefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
        // Defaults to true, so the branch runs once on any install that has not stored the flag
        // yet.
        boolean isFirstRun_v2_2_3 = appPrefs.getBoolean("first_run_v2_2_3", true);
        
        if (isFirstRun_v2_2_3) {
            // Force database initialization
            SecureDatabaseHelper dbHelper = SecureDatabaseHelper.getInstance(this);
            try {
                // Opening the writable database may throw. The flag is set to false both on
                // success and in the catch, so the branch never runs twice.
                dbHelper.getWritableDatabase();
                
                // Mark first run complete
                appPrefs.edit().putBoolean("first_run_v2_2_3", false).apply();
                
                // Check if favorites were migrated
                SharedPreferences prefs = getSharedPreferences("sacred_hymns_prefs", MODE_PRIVATE);
                // Defaults to false, so the toast shows only when that flag was stored as true.
                boolean migrationComplete = prefs.getBoolean("migration_from_unencrypted_complete", false);
                
                // Show user-friendly message
                if (migrationComplete) {
                    Toast.makeText(this, 
                        "Your favorites and custom songs have been preserved during the upgrade!", 
                        Toast.LENGTH_LONG).show();
                }
                
            } catch (Exception e) {
                // Mark first run complete even if migration fails
                appPrefs.edit().putBoolean("first_run_v2_2_3", false).apply();
            }
        }
    }
    
    private void restoreUserDataIfNeeded() {
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.l);
        // Back is split on the state of the start drawer: one branch acts on the drawer, the other
        // shows the exit dialog. super.onBackPressed is never called, so the activity only
        // finishes through the dialog's Yes button.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showExitDialog();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // We don't have an options menu
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        DrawerLayout drawer = findViewById(R.id.l);

        // The menu key is consumed in both cases by returning true. All other keys go to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (!drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.openDrawer(GravityCompat.START);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        final int id = item.getItemId();

        // Each handled item returns true at once, so the drawer call at the end is reached only by
        // ids not listed here.
        if (id == R.id.h) { // Compose
            startActivity(new Intent(MainActivity.this, Compose.class));
            return true;
        } else if (id == R.id.i) { // New Songs
            startActivity(new Intent(MainActivity.this, NewSongs.class));
            return true;
        } else if (id == R.id.b) { // Help
            startActivity(new Intent(MainActivity.this, HelpActivity.class));
            return true;
        } else if (id == R.id.ag) { // Settings
            Intent settingsIntent = new Intent(MainActivity.this, Settings.class);
            // Request code 100 is the value onActivityResult matches to re-check the theme when
            // Settings closes.
            startActivityForResult(settingsIntent, 100);
            return true;
        } else if (id == R.id.a) { // About
            startActivity(new Intent(MainActivity.this, AboutActivity.class));
            return true;
        } else if (id == R.id.g) { // YouTube Channel
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/@examplepublisher"));
            startActivity(intent);
            return true;
        } else if (id == R.id.z) { // Share App
            shareIt();
            return true;
        } else if (id == R.id.q) { // Exit
            showExitDialog();
            return true;
        }

        DrawerLayout drawer = findViewById(R.id.l);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true shows the item as selected, including for ids that were not handled.
        return true;
    }

    public void shareIt() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        String shareSubject = "Sacred Songs & Solos --SS&S!";

        String shareBody = "Get Sacred Songs & Solos app and worship God in a different style. \n Get it here: https://play.google.com/store/apps/details?id=com.solmevel.apps.root.sacred_hymns_2";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        // createChooser shows the app picker titled "Share Via" every time, rather than using a
        // remembered default.
        startActivity(Intent.createChooser(sharingIntent, "Share Via"));
    }

    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // Action bar Actions
            case R.id.c:
                // This action id is consumed and does nothing. Other ids go to the superclass.
                return true;
                
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Check if theme has changed and recreate activity if needed
        checkAndApplyThemeChange();
    }

    /**
     * Checks if theme has changed and recreates the activity to apply new theme
     */
    private void checkAndApplyThemeChange() {
        // Shared by onResume and onActivityResult. On return from Settings, onActivityResult runs
        // before onResume, so whichever call first sees the change recreates the activity.
        if (ThemeManager.isThemeChanged(this)) {
            ThemeManager.applyTheme(this);
            ThemeManager.markThemeAsApplied(this);
            recreate();
        }
    }

    /**
     * Called when returning from Settings activity via startActivityForResult
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        if (requestCode == 100) {
            // Settings activity returned, check for theme changes
            checkAndApplyThemeChange();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        super.onDestroy();
    }

    private void showExitDialog() {
        // A second Back press or Exit tap while the dialog is up replaces it instead of stacking
        // another dialog on top.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setIcon(android.R.drawable.ic_dialog_alert);
        adb.setTitle("Sacred Songs & Songs");
        // The anchor becomes a URLSpan inside the Spanned. LinkMovementMethod, set after show(),
        // is what makes that span respond to taps.
        Spanned message = Html.fromHtml("Visit <a href='https://www.publisher.example'>publisher.example</a> for more hymns. \n\n Do you want to exit?", Html.FROM_HTML_MODE_LEGACY);
        adb.setMessage(message);
        adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Finishing the activity leads to onDestroy, which dismisses this still-tracked
                // dialog.
                MainActivity.this.finish();
            }

        });
        adb.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        });
        exitDialog = adb.create();
        // The dialog's message view exists only once the dialog is shown, so the lookup below must
        // come after show().
        exitDialog.show();

        // A null message view makes the call throw. The catch keeps the dialog usable, only
        // without a tappable link.
        try {
            // Make the link in the message clickable
            TextView textView = exitDialog.findViewById(android.R.id.message);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
        }
    }

    /**
     * Returns false instead of throwing when no installed app handles the intent, so callers can
     * try a fallback URI or show a toast.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * The MenuItem parameter gives this method the signature that a menu item's android:onClick
     * handler needs.
     */
    public void btnSiteAppOnClick(MenuItem item) {

        String url = "https://www.publisher.example";

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));

        if (!MyStartActivity(i)) {

            String url1 = "https://www.publisher.example";

            i.setData(Uri.parse(url1));
            if (!MyStartActivity(i)) {
                Toast.makeText(this, "Could not open website, please install a web browser.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void btnAppOnClick(MenuItem item) {

        String url = "https://play.google.com/store/apps/developer?id=Example+Publisher";

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));

        if (!MyStartActivity(i)) {

            String url1 = "https://play.google.com/store/apps/developer?id=Example+Publisher";

            i.setData(Uri.parse(url1));
            if (!MyStartActivity(i)) {
                Toast.makeText(this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void btnRateAppOnClick(MenuItem item) {

        String url = "market://details?id=com.solmevel.apps.root.sacred_hymns_2";

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));

        // The market: URI opens the store app. If no app handles it, the https store page is tried
        // in a browser, and the toast appears only when both attempts fail.
        if (!MyStartActivity(i)) {

            String url1 = "https://play.google.com/store/apps/details?id=com.solmevel.apps.root.sacred_hymns_2";

            i.setData(Uri.parse(url1));
            if (!MyStartActivity(i)) {
                Toast.makeText(this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Follows the same pattern as the other handlers: try the URI, retry, then show a toast when
     * no app opens it.
     */
    public void upgradeAppOnClick(MenuItem item) {

        String url = "https://play.google.com/store/apps/details?id=com.solmevel.apps.root.sacred_hymns";

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));

        if (!MyStartActivity(i)) {

            String url1 = "https://play.google.com/store/apps/details?id=com.solmevel.apps.root.sacred_hymns";

            i.setData(Uri.parse(url1));
            if (!MyStartActivity(i)) {
                Toast.makeText(this, "Could not open website, please install a web browser.", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
