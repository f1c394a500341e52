/** Plain stand-in for the Google Mobile Ads SDK interface OnInitializationCompleteListener (no real network). */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
