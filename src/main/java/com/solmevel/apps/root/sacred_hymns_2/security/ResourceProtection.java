/*
 * Plays the app's raw audio resources. The tunes ship as plain raw resources, so nothing is
 * decoded or copied for playback and no sensitive data is kept between calls.
 */
package com.solmevel.apps.root.sacred_hymns_2.security;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.annotation.Keep;

@Keep
public final class ResourceProtection {

    private ResourceProtection() {
    }

    /**
     * Returns a prepared player for the raw resource, or null when none can be made; the caller
     * starts and releases it.
     */
    public static MediaPlayer playProtectedAudio(Context context, int resourceId) {
        return MediaPlayer.create(context, resourceId);
    }

    /**
     * playProtectedAudio keeps no decoded audio or temporary file, so there is nothing to clear.
     */
    public static void clearSensitiveData() {
    }
}
