/** Plain stand-in for the Google Mobile Ads SDK class MobileAds (no real network). */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.HashMap;

public class MobileAds {

    public static HashMap<Context, RewardedVideoAd> rewardedAds = new HashMap<>();

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once on the caller's thread; the real SDK reports completion later.
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        RewardedVideoAd ad = rewardedAds.get(context);
        if (ad == null) {
            ad = new RewardedVideoAd();
            rewardedAds.put(context, ad);
        }
        return ad;
    }
}
