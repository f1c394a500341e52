package com.tool.happy.cattranslate.s;

import android.app.Activity;

import app.context.ActivityStack;

/**
 * A subscriber leaving the paywall goes on to the app: the paywall closes.
 */
public class PaymentNavigator {
    public static void onSubscribed() {
        Activity top = ActivityStack.instance.getTopActivity();
        if (top instanceof PaymentActivity) {
            top.finish();
        }
    }
}
