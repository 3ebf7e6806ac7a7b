/*
 * Appends the decimal digits of value to prefix, then hands tag and that message to zzez.zzf.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzez;

public final class LogHelper {
    public static void logMessage(String prefix, int value, String tag) {
        zzez.zzf(tag, new StringBuilder(prefix).append(value).toString());
    }
}
