/*
 * Sets which content MIME types an EditorInfo declares it accepts.
 */
package app.ads;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoMimeTypes {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        // The array itself is stored, not copied, so later changes to it show through.
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
