/*
 * Shows the preferences of R.xml.a: the app theme and the lyrics screen's reading preferences.
 * MainActivity starts it with request code 100 and checks for a theme change when it returns.
 */
package com.solmevel.apps.root.sacred_hymns_2.drawerItems;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import androidx.annotation.Keep;

import com.solmevel.apps.root.sacred_hymns_2.R;
import com.solmevel.apps.root.sacred_hymns_2.utils.ThemeManager;

@Keep
public class Settings extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeManager.applyTheme(this);
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.a);
    }
}
