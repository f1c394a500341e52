/** Plain stand-in for the Google Mobile Ads SDK class InitializationStatus (no real network). */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
