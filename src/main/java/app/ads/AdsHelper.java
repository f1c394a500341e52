/*
 * Holds the ad placement identifiers and passes Unity Ads callbacks on to any number of registered
 * listeners. initUnityAds installs one SDK listener. That listener forwards each event to every
 * live entry of the shared static listeners list, so components such as RewardAdManager receive
 * events through addListener without the SDK knowing about them. Listeners are held weakly, so
 * registering does not keep an owner alive. Cleared entries are skipped rather than removed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.chat.task.TaskExecutor;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AdsHelper {

    public static String getRewardedAdUnitId() {
        return "";
    }

    public static String getRewardedPlacement() {
        return "rewardedVideo";
    }

    /**
     * One list is shared by all registrations and is never pruned. Each dispatch iterates over a
     * copy, so a listener that registers during a callback does not cause a
     * ConcurrentModificationException in the loop in progress.
     */
    public static List<WeakReference<IUnityAdsListener>> listeners = new ArrayList<>();

    /**
     * The listener is wrapped in a WeakReference, so the caller must keep its own strong reference
     * or it can be collected and silently stop receiving events. Adding the same listener twice
     * makes it receive every event twice.
     */
    public static void addListener(IUnityAdsListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    /**
     * Call this once with an activity before any placement is loaded or shown; the last argument
     * turns test mode off. Each of the four callbacks below repeats the same loop: copy the list,
     * dereference each entry and skip the null ones.
     */
    public static void initUnityAds(Activity activity) {
        UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", new IUnityAdsListener() {

            @Override
            public void onUnityAdsReady(String placementId) {
                for (WeakReference<IUnityAdsListener> listenerReference : new ArrayList<>(listeners)) {
                    IUnityAdsListener listener = listenerReference.get();
                    if (listener != null) {
                        listener.onUnityAdsReady(placementId);
                    }
                }
            }

            @Override
            public void onUnityAdsStart(String placementId) {
                for (WeakReference<IUnityAdsListener> listenerReference : new ArrayList<>(listeners)) {
                    IUnityAdsListener listener = listenerReference.get();
                    if (listener != null) {
                        listener.onUnityAdsStart(placementId);
                    }
                }
            }

            @Override
            public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                for (WeakReference<IUnityAdsListener> listenerReference : new ArrayList<>(listeners)) {
                    IUnityAdsListener listener = listenerReference.get();
                    if (listener != null) {
                        listener.onUnityAdsFinish(placementId, finishState);
                    }
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
                for (WeakReference<IUnityAdsListener> listenerReference : new ArrayList<>(listeners)) {
                    IUnityAdsListener listener = listenerReference.get();
                    if (listener != null) {
                        listener.onUnityAdsError(unityAdsError, message);
                    }
                }
            }

        }, false);
    }

    public static void initMobileAds(final Context context) {
        if (TextUtils.isEmpty("")) {
            return;
        }
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                MobileAds.initialize(context, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {

                    }
                });
            }
        });
    }
}
