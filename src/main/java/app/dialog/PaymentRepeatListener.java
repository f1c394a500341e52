/*
 * Adds a 300 ms pause at each repeat of a ValueAnimator on the payment screen. On every repeat it
 * pauses the animator and posts a delayed resume through the TaskExecutor.
 */
package app.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import app.chat.task.TaskExecutor;

import com.tool.happy.cattranslate.s.PaymentActivity;

public class PaymentRepeatListener extends AnimatorListenerAdapter {

    public final PaymentActivity activity;
    public final ValueAnimator animator;

    public PaymentRepeatListener(PaymentActivity activity, ValueAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // Acts on the stored animator rather than the callback parameter, so the listener must be
        // attached to that same animator.
        this.animator.pause();
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                PaymentRepeatListener.this.animator.resume();
            }
        }, 300L);
    }

}
