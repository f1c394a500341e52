/** Plain stand-in for the Unity Ads SDK class UnityAds: placements get ready on load (no real network). */
package com.unity3d.ads;

import android.app.Activity;

import java.util.HashSet;

public class UnityAds {

    public static IUnityAdsListener listener;
    public static HashSet<String> ready = new HashSet<>();

    public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener, boolean testMode) {
        listener = adsListener;
    }

    public static void load(String placementId) {
        ready.add(placementId);
        listener.onUnityAdsReady(placementId);
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /**
     * Reports COMPLETED at once for a ready placement without showing any ad; the real SDK plays
     * the ad first.
     */
    public static void show(Activity activity, String placementId) {
        if (isReady(placementId)) {
            listener.onUnityAdsStart(placementId);
            listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        } else {
            listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "placement " + placementId + " is not ready");
        }
    }

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INVALID_ARGUMENT, SHOW_ERROR, INTERNAL_ERROR }
}
