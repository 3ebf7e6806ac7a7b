/*
 * Returns a fresh AdData.Builder on each call; callers fill it and build.
 */
package app.ads;

import android.adservices.common.AdData;

public final class AdDataBuilderFactory {
    public static AdData.Builder newAdDataBuilder() {
        return new AdData.Builder();
    }
}
