/*
 * Applies each animated float of a ValueAnimator as both the X and Y scale of one view, so the
 * view grows and shrinks evenly.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.view.View;

import com.tool.happy.cattranslate.s.PaymentActivity;

public class PaymentScaleListener implements ValueAnimator.AnimatorUpdateListener {

    public final PaymentActivity activity;
    public final View view;

    public PaymentScaleListener(PaymentActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires the animator to produce Float values, for example one built with
        // ofFloat; an int animator would throw ClassCastException here.
        float ratio = (Float) animation.getAnimatedValue();
        view.setScaleX(ratio);
        view.setScaleY(ratio);
    }
}
