/*
 * Shows a rewarded video through the Mobile Ads SDK and turns to a Unity Ads placement after
 * repeated load failures, reporting the outcome through the callback field. The constructor
 * registers a RewardedUnityListener with AdsHelper and starts a load. The rewarded flag marks that
 * a caller is waiting, so a load that finishes while it is set shows the ad at once. On close, a
 * RewardCloseTask finishes the cycle, either at once or later from pendingTasks. The SDK listeners
 * and the close task all read and write the same public fields.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.tool.happy.cattranslate.CatTranslateApplication;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import app.context.ActivityStack;
import app.dialog2.LoadingDialog;

import java.util.LinkedList;

public class RewardAdManager implements RewardedVideoAdListener {

    /**
     * Holds close tasks that were held back because the ad opened while resumed was false. This
     * class only adds to the list; it never runs or removes the tasks itself.
     */
    public LinkedList<Runnable> pendingTasks;
    public RewardedVideoAd rewardedAd;
    /**
     * Counts consecutive load failures and is reset to zero by any successful load. At 3 the
     * manager stops retrying the Mobile Ads unit and uses Unity Ads instead.
     */
    public int failCount;
    public boolean opened;
    public boolean resumed;
    public boolean closed;
    public RewardItem reward;
    /**
     * True while a reward request is waiting. The load and ready callbacks read it to decide
     * whether to show an ad; RewardCloseTask and a finished Unity ad clear it.
     */
    public boolean rewarded;
    public String adUnitId;
    public LoadingDialog progressDialog;
    public OnRewardResult callback;
    /**
     * Kept in a field because AdsHelper only holds it weakly. Without this strong reference the
     * Unity callbacks could stop once the listener is collected.
     */
    public IUnityAdsListener unityListener;

    public RewardAdManager() {

        adUnitId = AdsHelper.getRewardedAdUnitId();

        pendingTasks = new LinkedList<>();

        unityListener = new RewardedUnityListener(this);
        AdsHelper.addListener(unityListener);

        loadAd();
    }

    /**
     * On first use this creates the SDK's rewarded instance and loads on the calling thread. Later
     * calls re-attach this listener and post the load to the main looper. Both paths skip the
     * request when an ad is already loaded, and both clear reward first so a reward from the
     * previous ad is not reported again.
     */
    public void loadAd() {
        if (rewardedAd == null) {
            rewardedAd = MobileAds.getRewardedVideoAdInstance(CatTranslateApplication.instance);
            rewardedAd.setRewardedVideoAdListener(this);
            if (!rewardedAd.isLoaded()) {
                reward = null;
                rewardedAd.loadAd(adUnitId, new AdRequest.Builder().build());
            }
            return;
        }

        rewardedAd.setRewardedVideoAdListener(this);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The posted runnable runs later, so it checks the instance again rather than
                // relying on the state seen when it was posted.
                if (rewardedAd == null) {
                    rewardedAd = MobileAds.getRewardedVideoAdInstance(CatTranslateApplication.instance);
                }
                rewardedAd.setRewardedVideoAdListener(RewardAdManager.this);
                if (!rewardedAd.isLoaded()) {
                    reward = null;
                    rewardedAd.loadAd(adUnitId, new AdRequest.Builder().build());
                }
            }
        });
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        failCount = 0;
        // The ad is shown right away only when a request is pending; otherwise the loaded ad waits
        // for a later show.
        if (rewarded) {
            rewardedAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        opened = true;
    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Whether a reward arrived is captured now, so the recorded outcome is fixed at close time
        // even if the task runs later from pendingTasks.
        RewardCloseTask task = new RewardCloseTask(this, reward != null);
        // If the ad never opened, or the app is in the foreground, finishes at once. Otherwise the
        // task waits in pendingTasks.
        if (!opened || resumed) {
            task.run();
        } else {
            pendingTasks.add(task);
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        reward = rewardItem;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // For example, failure 1 and failure 2 retry the load. Failure 3, and every later one,
        // reaches the Unity branch: it loads the placement if it is not ready, or shows it if it
        // is ready and a request is pending.
        failCount++;
        if (failCount < 3) {
            loadAd();
        } else {
            if (!UnityAds.isReady(AdsHelper.getRewardedPlacement())) {
                UnityAds.load(AdsHelper.getRewardedPlacement());
            } else {
                if (rewarded) {
                    UnityAds.show(ActivityStack.instance.getTopActivity(), AdsHelper.getRewardedPlacement());
                }
            }
        }
    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    public interface OnRewardResult {
        void onResult(boolean success);
    }
}
