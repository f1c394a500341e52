/*
 * Keeps the purchases reported by BillingClient.instance and a state code. The constructor queries
 * them at once, purchase runs the store flow and adds what it reports, and yearly, isPurchased and
 * isSubscribed read the list. queryPurchases returns an already completed Task; purchase's Task
 * completes when the store calls back.
 */
package app.purchase.billing;

import android.app.Activity;

import app.chat.task.Task;

import c.a.a.a.BillingClient;
import c.a.a.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * What the billing store says the user owns. Made at application start; the purchase check stays
 * with the store.
 */
public class BillingManager {
    public static final String YEARLY = "petexpert.yearly.com";
    public static BillingManager instance;
    public final BillingClient client = BillingClient.instance;
    /**
     * Replaced whole by queryPurchases, appended to by a successful purchase.
     */
    public List<h> purchases = new ArrayList<>();
    // 7: the store can't be reached
    public int state;
    public boolean alreadyRedeemed;

    public BillingManager() {
        queryPurchases();
    }

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public int getState() {
        return state;
    }

    /**
     * Refreshes what is owned; successful when the store answered.
     */
    public Task<Boolean> queryPurchases() {
        Task<Boolean> task = new Task<>();
        // 0 when the client is ready, 7 otherwise; an unready client leaves the old list in place.
        state = client.isReady() ? 0 : 7;
        if (state == 0) {
            purchases = client.queryPurchases();
        }
        // Completed before it is returned; listeners added afterwards still get a posted callback.
        task.setResult(state == 0, state == 0);
        return task;
    }

    /**
     * Runs the store's purchase flow for productId; successful with the purchases made.
     */
    public Task<List<h>> purchase(Activity activity, String productId) {
        final Task<List<h>> task = new Task<>();
        client.launchBillingFlow(activity, productId, new BillingClient.PurchasesListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, List<h> made) {
                // Each response overwrites state and alreadyRedeemed, so both describe the latest
                // flow only.
                state = responseCode == BillingClient.BILLING_UNAVAILABLE ? 7 : 0;
                alreadyRedeemed = responseCode == BillingClient.ITEM_ALREADY_OWNED;
                if (responseCode == BillingClient.OK) {
                    purchases.addAll(made);
                }
                // made goes to the Task whatever the response; only OK also adds it to purchases.
                task.setResult(responseCode == BillingClient.OK, made);
            }
        });
        return task;
    }

    public Task<List<h>> queryProducts(Activity activity, String productId) {
        return purchase(activity, productId);
    }

    public h yearly() {
        for (h purchase : purchases) {
            if (YEARLY.equals(purchase.productId)) {
                return purchase;
            }
        }
        return null;
    }

    public boolean isPurchased() {
        return yearly() != null;
    }

    public boolean isSubscribed() {
        // isPurchased runs first, so yearly() is non-null when autoRenewing is read.
        return isPurchased() && yearly().autoRenewing;
    }

    public boolean isAlreadyRedeemed() {
        return alreadyRedeemed;
    }
}
