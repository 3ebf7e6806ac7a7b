/*
 * Applies the app theme chosen in Settings (the "theme" preference of R.xml.a: light or dark) and
 * remembers which theme was last applied, so open screens can tell when they must be recreated.
 */
package com.solmevel.apps.root.sacred_hymns_2.utils;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.Keep;

import com.solmevel.apps.root.sacred_hymns_2.R;

@Keep
public final class ThemeManager {

    private static final String THEME_DARK = "dark";
    private static final String THEME_LIGHT = "light";

    /** Colours that screens set by hand on views the theme does not reach. */
    public static final class ThemeColors {
        public final String textColor;

        ThemeColors(String textColor) {
            this.textColor = textColor;
        }
    }

    private ThemeManager() {
    }

    private static String chosenTheme(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("theme", THEME_LIGHT);
    }

    private static String appliedTheme(Context context) {
        return context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
                .getString("applied_theme", THEME_LIGHT);
    }

    /** Must run before super.onCreate so the views are inflated with the chosen theme. */
    public static void applyTheme(Activity activity) {
        activity.setTheme(THEME_DARK.equals(chosenTheme(activity)) ? R.style.AppTheme_Dark : R.style.AppTheme);
    }

    public static boolean isThemeChanged(Context context) {
        return !chosenTheme(context).equals(appliedTheme(context));
    }

    public static void markThemeAsApplied(Context context) {
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit()
                .putString("applied_theme", chosenTheme(context)).apply();
    }

    public static ThemeColors getThemeColors(Context context) {
        return new ThemeColors(THEME_DARK.equals(chosenTheme(context)) ? "#FFFFFF" : "#000000");
    }
}
