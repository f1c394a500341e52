/*
 * Carries Unity Ads events back to a RewardAdManager and acts only on the rewarded placement,
 * except for errors. When the placement becomes ready, it hides the loading dialog and shows the
 * ad if a request is pending. When a play finishes, it clears the request and reports success only
 * for COMPLETED, so a skipped or errored play counts as no reward.
 */
package app.ads;

import android.text.TextUtils;

import app.context.ActivityStack;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class RewardedUnityListener implements IUnityAdsListener {

    public final RewardAdManager owner;

    public RewardedUnityListener(RewardAdManager manager) {
        owner = manager;
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
        if (TextUtils.equals(placementId, AdsHelper.getRewardedPlacement())) {
            // The flag is cleared before the callback runs, so a callback that starts a new
            // request is not undone afterwards.
            owner.rewarded = false;
            if (owner.progressDialog != null) {
                owner.progressDialog.dismiss();
            }
            if (owner.callback != null) {
                owner.callback.onResult(finishState == UnityAds.FinishState.COMPLETED);
            }
        }
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        if (TextUtils.equals(placementId, AdsHelper.getRewardedPlacement())) {
            if (owner.progressDialog != null) {
                owner.progressDialog.dismiss();
            }
            if (owner.rewarded) {
                UnityAds.show(ActivityStack.instance.getTopActivity(), AdsHelper.getRewardedPlacement());
            }
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String message) {
        // An error names no placement, so it fails whatever reward request is pending.
        if (owner.rewarded) {
            if (owner.progressDialog != null) {
                owner.progressDialog.dismiss();
            }
            if (owner.callback != null) {
                owner.callback.onResult(false);
            }
        }
    }

    @Override
    public void onUnityAdsStart(String placementId) {

    }
}
