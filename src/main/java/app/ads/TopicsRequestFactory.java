/*
 * Returns a new GetTopicsRequest.Builder on each call, so callers never share builder state.
 */
package app.ads;

import android.adservices.topics.GetTopicsRequest;

public final class TopicsRequestFactory {

    public static GetTopicsRequest.Builder newBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
