/*
 * Stand-in for the mobile-ads SDK's LoadAdError, the error every load reports here.
 */
package com.google.android.gms.ads;

public class LoadAdError {
}
