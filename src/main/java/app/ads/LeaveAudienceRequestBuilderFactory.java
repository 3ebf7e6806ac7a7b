/*
 * Returns a new LeaveCustomAudienceRequest.Builder on each call; the caller sets its fields and
 * builds.
 */
package app.ads;

import android.adservices.customaudience.LeaveCustomAudienceRequest;

public final class LeaveAudienceRequestBuilderFactory {
    public static LeaveCustomAudienceRequest.Builder newLeaveRequestBuilder() {
        return new LeaveCustomAudienceRequest.Builder();
    }
}
