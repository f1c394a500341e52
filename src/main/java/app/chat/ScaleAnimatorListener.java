/*
 * Copies each animated value from a ValueAnimator onto both scale axes of the owner's target view,
 * so the view grows and shrinks evenly. The cast expects the animator to produce Float values.
 */
package app.chat;

import android.animation.ValueAnimator;

import com.tool.happy.cattranslate.GameMouseActivity.MouseBounceAnimation;

public class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MouseBounceAnimation owner;

    public ScaleAnimatorListener(MouseBounceAnimation owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        owner.target.setScaleX(animatedValue);
        owner.target.setScaleY(animatedValue);
    }
}
