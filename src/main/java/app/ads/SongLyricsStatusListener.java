/*
 * Receives the Mobile Ads SDK's initialization-complete callback and passes the
 * InitializationStatus, unchanged, to the static SongLyricsActivity.onAdsInitialized.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.solmevel.apps.root.sacred_hymns_2.SongLyricsActivity;

public final class SongLyricsStatusListener implements OnInitializationCompleteListener {
    public SongLyricsStatusListener() {
    }

    /**
     * The int argument is ignored, so both constructors give the same stateless listener.
     */
    public SongLyricsStatusListener(int i) {
    }

    @Override // com.google.android.gms.ads.initialization.OnInitializationCompleteListener
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        SongLyricsActivity.onAdsInitialized(initializationStatus);
    }
}
