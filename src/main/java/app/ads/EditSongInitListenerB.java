/*
 * Forwards the result of ads SDK initialization to the static onAdsInitialized method of the
 * EditSong class in the root sacred_hymns_2 package.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.solmevel.apps.root.sacred_hymns_2.EditSong;

public final class EditSongInitListenerB implements OnInitializationCompleteListener {
    /**
     * Holds no state, so a single instance can serve any number of initialization calls.
     */
    public EditSongInitListenerB() {}

    // The argument is ignored.
    public EditSongInitListenerB(final int unused) {}

    @Override
    public final void onInitializationComplete(final InitializationStatus initializationStatus) {
        // This goes to a different EditSong class than the addSongs one, despite the shared name.
        EditSong.onAdsInitialized(initializationStatus);
    }
}
