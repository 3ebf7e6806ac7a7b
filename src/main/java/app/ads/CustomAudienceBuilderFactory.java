/*
 * Returns a new, unset CustomAudience.Builder on each call for the caller to fill and build.
 */
package app.ads;

import android.adservices.customaudience.CustomAudience;

public final class CustomAudienceBuilderFactory {
    public static CustomAudience.Builder newCustomAudienceBuilder() {
        return new CustomAudience.Builder();
    }
}
