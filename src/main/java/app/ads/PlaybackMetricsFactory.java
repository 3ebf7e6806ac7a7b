/*
 * Returns a new PlaybackMetrics.Builder on each call, which the caller fills in and builds.
 */
package app.ads;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsFactory {

    public static PlaybackMetrics.Builder newBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
