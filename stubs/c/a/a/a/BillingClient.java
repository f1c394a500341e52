/**
 * Plain stand-in for the billing library's store client: it answers unpaid. Nothing is owned and
 * a purchase flow ends cancelled; only a test's own call changes available, alreadyOwned or owned.
 */
package c.a.a.a;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_ALREADY_OWNED = 7;

    public static final BillingClient instance = new BillingClient();

    public boolean available = true;
    public boolean alreadyOwned;
    public final List<h> owned = new ArrayList<>();

    public interface PurchasesListener {
        void onPurchasesUpdated(int responseCode, List<h> purchases);
    }

    public boolean isReady() {
        return available;
    }

    public List<h> queryPurchases() {
        return new ArrayList<>(owned);
    }

    /** Answers on the main thread; no purchase is ever made here. */
    public void launchBillingFlow(Activity activity, final String productId, final PurchasesListener listener) {
        int code = USER_CANCELED;
        if (!available) {
            code = BILLING_UNAVAILABLE;
        } else if (alreadyOwned) {
            code = ITEM_ALREADY_OWNED;
        } else {
            for (h purchase : owned) {
                if (purchase.productId.equals(productId)) {
                    code = ITEM_ALREADY_OWNED;
                }
            }
        }
        final int responseCode = code;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(responseCode, new ArrayList<h>());
            }
        });
    }
}
