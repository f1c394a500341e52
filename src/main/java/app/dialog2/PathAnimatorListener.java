/*
 * Runs on each repeat of the PathView's animator. It sets hasTouch, then cancels the animator if
 * the view has no points left. Otherwise it drops the oldest point, appends a random point inside
 * the view's bounds, and recomputes the rotation.
 */
package app.dialog2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.PointF;

import com.tool.happy.cattranslate.views.PathView;

public class PathAnimatorListener extends AnimatorListenerAdapter
{
    public final PathView pathView;

    public PathAnimatorListener(PathView pathView)
    {
        this.pathView = pathView;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse)
    {

    }

    @Override
    public void onAnimationRepeat(Animator animation)
    {
        // 每轮重复时置位hasTouch
        pathView.hasTouch = true;
        // 没有点时停止动画
        if (pathView.points.size() == 0)
        {
            pathView.animator.cancel();
        }
        else
        {
            // remove first point
            pathView.points.remove(0);
            // create new point
            PointF point = new PointF((float) Math.random() * pathView.getWidth(), (float) Math.random() * pathView.getHeight());
            pathView.points.add(point);
            pathView.computeRotation();
        }
    }
}
