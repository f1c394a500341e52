/*
 * Updates the counter text of RedeemFuncDialog once a second on the TaskExecutor, raising the
 * count by a random step on each tick.
 */
package app.dialog;

import app.chat.task.TaskExecutor;

public class RandomCountDownTask implements Runnable {

    public final RedeemFuncDialog owner;
    public int remaining;
    public final int startValue;

    public RandomCountDownTask(RedeemFuncDialog dialog, int startValue) {
        owner = dialog;
        this.startValue = startValue;
        remaining = this.startValue;
    }

    @Override
    public void run() {
        owner.countDownView.setText("" + remaining);
        // Math.random() is in [0,1), so the amount added lies in [1,31) before truncation. For
        // example, 3171 + 12.4 = 3183.4, so the next tick shows 3183.
        remaining = (int) (remaining + (1 + Math.random() * 30));
        if (remaining < 0) {
            owner.dismissWhenResumed();
        } else {
            TaskExecutor.getInstance().postDelayed(this, 1000L);
        }
    }
}
