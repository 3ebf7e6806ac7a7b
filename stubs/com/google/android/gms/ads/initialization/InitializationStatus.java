/*
 * Stand-in for the mobile-ads SDK's InitializationStatus; it reports nothing.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
