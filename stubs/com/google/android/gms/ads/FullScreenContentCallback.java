/*
 * Stand-in for the mobile-ads SDK's FullScreenContentCallback; no full-screen ad is ever shown.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
