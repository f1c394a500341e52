/*
 * Drives the countdown text of RedeemDialog once a second on the TaskExecutor. Each tick lowers
 * the count by a random step, and the dialog is dismissed once the count goes below zero.
 */
package app.dialog;

import app.chat.task.TaskExecutor;

public class CountDownTask implements Runnable {

    public final RedeemDialog owner;
    public int remaining;
    public final int startValue;

    public CountDownTask(RedeemDialog dialog, int startValue) {
        owner = dialog;
        this.startValue = startValue;
        remaining = this.startValue;
    }

    @Override
    public void run() {
        owner.countDownView.setText("" + remaining);
        // Math.random() is in [0,1), so the amount subtracted lies in [1,6) and the drop after
        // truncation is 1 to 6. For example, 87 - 3.7 = 83.3, which is cast to 83.
        remaining = (int) (remaining - (1 + Math.random() * 5));
        // The text already shows the value from before the subtraction. For example, it shows 3,
        // the new value is -1, and the dialog is dismissed without ever showing -1.
        if (remaining < 0) {
            owner.dismissWhenResumed();
        } else {
            TaskExecutor.getInstance().postDelayed(this, 1000L);
        }
    }
}
