/*
 * Returns a new TrustedBiddingData.Builder on each call for the caller to fill and build.
 */
package app.ads;

import android.adservices.customaudience.TrustedBiddingData;

public final class TrustedBiddingBuilderFactory {
    public static TrustedBiddingData.Builder newTrustedBiddingBuilder() {
        return new TrustedBiddingData.Builder();
    }
}
