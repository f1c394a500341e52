/*
 * Shows a full-screen dimmed redeem offer with its own layout, a close button and a purchase
 * button. The purchase button queries a fixed product ID through BillingManager for the top
 * activity. Once that task completes, it logs a purchase event when billing reports one, then
 * either shows the already-redeemed ReminderDialog and closes afterwards, or closes immediately. A
 * RandomCountDownTask posted at creation fills countDownView, starting at 3171 and rising every
 * second.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;


import c.a.a.a.h;

import app.chat.task.Task;
import app.chat.task.TaskExecutor;
import app.context.ActivityStack;
import app.context.AppUtils;
import app.purchase.billing.BillingManager;
import app.dialog2.CustomDialogFragment;

import com.tool.happy.cattranslate.R;

import java.util.List;

public class RedeemFuncDialog extends CustomDialogFragment {

    /**
     * Assigned in onCreateView before the counter task is posted. RandomCountDownTask writes to it
     * on every tick, so it must exist before the first run.
     */
    public TextView countDownView;

    public RedeemFuncDialog() {
        super(R.layout.dialog_redeem_func_ui);
    }

    @Override
    public void adjustLayoutParams(WindowManager.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.7f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, container, false);
        countDownView = view.findViewById(R.id.count_down);
        AppUtils.logEvent("redeem_page_view");
        AppUtils.strikeThrough(view.findViewById(R.id.textView22));
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWhenResumed();
            }
        });
        view.findViewById(R.id.linearLayout6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.logEvent("redeem_page_click");
                // Each click queries the activity that is on top at that moment and starts a fresh
                // query.
                BillingManager.getInstance().queryProducts(ActivityStack.instance.getTopActivity(), "petexpert.yearly.com").addListener(new Task.Listener<List<h>>() {
                    @Override
                    public void onComplete(Task<List<h>> task) {
                        // The outcome is decided by BillingManager's state; the product list in
                        // the task is ignored.
                        if (BillingManager.getInstance().isPurchased()) {
                            AppUtils.logEvent("redeem_page_purchase");
                        }
                        // When the product was already redeemed, this dialog closes only after the
                        // reminder is dismissed. Every other result closes it at once.
                        if (BillingManager.getInstance().isAlreadyRedeemed()) {
                            ReminderDialog dialog = new ReminderDialog();
                            dialog.titleRes = R.string.google_tip_3;
                            dialog.addOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    dismissWhenResumed();
                                }
                            });
                            dialog.showSafely();
                        } else {
                            dismissWhenResumed();
                        }
                    }
                });
            }
        });
        // The counter begins at 3171, and its first update is queued on the TaskExecutor instead
        // of running inline.
        RandomCountDownTask countDownTask = new RandomCountDownTask(this, 3171);
        TaskExecutor.getInstance().post(countDownTask);
        return view;
    }
}
