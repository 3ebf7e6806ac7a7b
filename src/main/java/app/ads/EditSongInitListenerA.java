/*
 * Forwards the result of ads SDK initialization to the static onInitStatus method of the EditSong
 * class in the addSongs package.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.solmevel.apps.root.sacred_hymns_2.addSongs.EditSong;

public final class EditSongInitListenerA implements OnInitializationCompleteListener {
    /**
     * Holds no state, so a single instance can serve any number of initialization calls.
     */
    public EditSongInitListenerA() {}

    // The argument is ignored.
    public EditSongInitListenerA(final int unused) {}

    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {
        // The status object is passed through unchanged and unchecked, including when it is null.
        EditSong.onInitStatus(initializationStatus);
    }
}
