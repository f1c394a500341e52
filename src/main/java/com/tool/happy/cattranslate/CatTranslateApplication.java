/*
 * Stores the application in the static instance first, then initializes ActivityStack, the billing
 * manager, the Branch auto instance and mobile ads, in that order.
 */
package com.tool.happy.cattranslate;

import android.app.Application;

import app.ads.AdsHelper;
import app.context.ActivityStack;
import app.purchase.billing.BillingManager;

import io.branch.referral.Branch;

public class CatTranslateApplication extends Application {
    public static CatTranslateApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActivityStack.init(this);
        BillingManager.getInstance();

        Branch.getAutoInstance(this);

        AdsHelper.initMobileAds(this);
    }
}
