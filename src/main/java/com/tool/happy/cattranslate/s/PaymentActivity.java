/*
 * Runs a subscription screen that offers a yearly purchase and handles leaving it. onCreate
 * queries existing purchases, wires the close and buy buttons and starts a looping pulse on the
 * buy button. Close and every path after a purchase attempt go through onBackPressed. That method
 * hands subscribed users to PaymentNavigator and shows a RedeemDialog to everyone else. A static
 * listener is shared by showResultDialog and onDestroy: it is told false when the RedeemFuncDialog
 * is dismissed and again when the activity is destroyed, and it is cleared only in onDestroy.
 */
package com.tool.happy.cattranslate.s;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.BounceInterpolator;

import app.context.AppUtils;
import app.context.BaseActivity;
import app.dialog.PaymentRepeatListener;
import app.dialog.PaymentResultHandler;
import app.dialog.PaymentScaleListener;
import app.dialog.RedeemDialog;
import app.dialog.RedeemFuncDialog;
import app.dialog.ReminderDialog;
import app.purchase.billing.BillingManager;
import app.dialog2.CustomDialogFragment;
import app.chat.task.Task;

import c.a.a.a.h;

import com.tool.happy.cattranslate.R;

import java.util.List;

public class PaymentActivity extends BaseActivity {
    /**
     * Static, so it outlives any single activity instance; showResultDialog sets it and onDestroy
     * clears it after reporting false.
     */
    public static OnPaymentFinishedListener listener;

    /**
     * Stores the callback and shows a RedeemFuncDialog; on dismissal it reports false to whichever
     * listener is current at that moment, which may be a newer one if showResultDialog ran again.
     */
    public static void showResultDialog(OnPaymentFinishedListener onPaymentFinishedListener) {
        listener = onPaymentFinishedListener;
        CustomDialogFragment customDialogFragment = new RedeemFuncDialog();
        customDialogFragment.addOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (PaymentActivity.listener != null) {
                    PaymentActivity.listener.onFinished(false);
                }
            }
        });
        customDialogFragment.showSafely();
    }

    @Override
    public void onBackPressed() {
        // A subscribed user returns here without the activity finishing or any dialog appearing;
        // what happens next is left to PaymentNavigator.
        if (BillingManager.getInstance().isSubscribed()) {
            PaymentNavigator.onSubscribed();
            return;
        }
        // An unsubscribed user sees a RedeemDialog first, and the activity finishes only when that
        // dialog is dismissed.
        CustomDialogFragment customDialogFragment = new RedeemDialog();
        customDialogFragment.addOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                PaymentActivity.this.finish();
            }
        });
        customDialogFragment.showSafely();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ui_payment);
        applyFullscreen();
        AppUtils.strikeThrough(findViewById(R.id.textView));
        AppUtils.logEvent("first_page_view");
        // The purchase query runs on every creation, and its result is handed to
        // PaymentResultHandler together with this activity.
        BillingManager.getInstance().queryPurchases().addListener(new PaymentResultHandler(this));
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close routes through onBackPressed so it follows the same subscribed-or-redeem
                // choice as the system back button.
                PaymentActivity.this.onBackPressed();
            }
        });
        findViewById(R.id.textView19).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.logEvent("first_page_click");
                // The listener runs whether the purchase task succeeds or fails; only the
                // analytics event depends on success.
                BillingManager.getInstance().purchase(PaymentActivity.this, "petexpert.yearly.com").addListener(new Task.Listener<List<h>>() {
                    @Override
                    public void onComplete(Task<List<h>> task) {
                        if (task.isSuccessful()) {
                            AppUtils.logEvent("first_page_purchase");
                        }
                        // This is checked even when the task failed, so showing the reminder
                        // depends on the billing state rather than on this task's result.
                        if (BillingManager.getInstance().isPurchased()) {
                            ReminderDialog reminderDialog = new ReminderDialog();
                            reminderDialog.titleRes = R.string.google_tip_3;
                            reminderDialog.addOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    // After the reminder is closed, onBackPressed decides between
                                    // PaymentNavigator and the redeem dialog.
                                    PaymentActivity.this.onBackPressed();
                                }
                            });
                            reminderDialog.showSafely();
                            return;
                        }
                        PaymentActivity.this.onBackPressed();
                    }
                });
            }
        });
        View subscribeButton = findViewById(R.id.textView19);
        // The value goes 1.0 to 1.1 and back to 1.0 over 1200 ms with bounce easing, restarting
        // forever; PaymentScaleListener receives each value along with the button.
        ValueAnimator pulse = ValueAnimator.ofFloat(1.0f, 1.1f, 1.0f);
        pulse.setDuration(1200L);
        pulse.setInterpolator(new BounceInterpolator());
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setRepeatMode(ValueAnimator.RESTART);
        pulse.addUpdateListener(new PaymentScaleListener(this, subscribeButton));
        pulse.addListener(new PaymentRepeatListener(this, pulse));
        pulse.start();
    }

    @Override
    public void onDestroy() {
        // Copies the static into a local, reports false, then clears the static so no callback is
        // kept past this screen.
        OnPaymentFinishedListener onPaymentFinishedListener = listener;
        if (onPaymentFinishedListener != null) {
            onPaymentFinishedListener.onFinished(false);
            listener = null;
        }
        super.onDestroy();
    }

    public interface OnPaymentFinishedListener {
        void onFinished(boolean isPaid);
    }
}
