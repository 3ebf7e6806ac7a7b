/*
 * Returns a new JoinCustomAudienceRequest.Builder on each call; nothing is set and no request is
 * sent here.
 */
package app.ads;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public final class JoinAudienceRequestBuilderFactory {
    public static JoinCustomAudienceRequest.Builder newJoinRequestBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
