/*
 * Reacts to the end of a payment task on PaymentActivity by reading BillingManager rather than the
 * task's own value. In state 7 it shows the default ReminderDialog. If the product was already
 * redeemed, it shows the redeemed reminder and leaves the activity when that dialog closes. After
 * a purchase it leaves the activity directly; otherwise it does nothing.
 */
package app.dialog;

import android.content.DialogInterface;

import app.chat.task.Task;

import app.purchase.billing.BillingManager;

import com.tool.happy.cattranslate.R;
import com.tool.happy.cattranslate.s.PaymentActivity;

public class PaymentResultHandler implements Task.Listener<Boolean> {

    public final PaymentActivity activity;

    public PaymentResultHandler(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // The checks run in order and only the first match acts, so state 7 takes precedence over
        // the redeemed and purchased cases.
        boolean notReady = BillingManager.getInstance().getState() == 7;
        if (notReady) {
            new ReminderDialog().showSafely();
        } else {
            if (BillingManager.getInstance().isAlreadyRedeemed()) {
                ReminderDialog dialog = new ReminderDialog();
                dialog.titleRes = R.string.google_tip_3;
                // Going back waits for the dismissal, so the reminder stays visible until the user
                // closes it.
                dialog.addOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        activity.onBackPressed();
                    }
                });
                dialog.showSafely();
            } else {
                if (BillingManager.getInstance().isPurchased()) {
                    activity.onBackPressed();
                }
            }
        }
    }
}
