/*
 * Builds a MediaCodecInfo PerformancePoint from width, height and frame rate, passed to the
 * constructor in that order.
 */
package app.ads;

import android.media.MediaCodecInfo;

public final class PerformancePointFactory {
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
