/*
 * Checks that the app runs under its own package before a screen is set up, and derives the
 * runtime key that SecureDatabaseHelper builds the database password from.
 */
package com.solmevel.apps.root.sacred_hymns_2.security;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Keep;

import com.solmevel.apps.root.sacred_hymns_2.BuildConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@Keep
public final class SecurityManager {

    private SecurityManager() {
    }

    /**
     * Passes only when the running package is the one this app was built as, so a repackaged copy
     * stops before any screen is set up.
     */
    public static boolean performSecurityChecks(Activity activity) {
        return BuildConfig.APPLICATION_ID.equals(activity.getPackageName());
    }

    /**
     * SHA-256 of the package name followed by the build's secure token, as lowercase hex.
     */
    public static String generateRuntimeKey(Context context) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest((context.getPackageName() + BuildConfig.SECURE_TOKEN)
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
