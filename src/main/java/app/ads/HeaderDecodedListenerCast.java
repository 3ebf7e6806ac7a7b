/*
 * Casts any object to ImageDecoder.OnHeaderDecodedListener; null passes through, and other types
 * throw ClassCastException.
 */
package app.ads;

import android.graphics.ImageDecoder;

public final class HeaderDecodedListenerCast {
    public static ImageDecoder.OnHeaderDecodedListener asHeaderListener(Object listener) {
        return (ImageDecoder.OnHeaderDecodedListener) listener;
    }
}
