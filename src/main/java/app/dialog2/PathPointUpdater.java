/*
 * Moves the PathView's mousePosition along its measured path as the animator runs. The animated
 * fraction is scaled by the path length, so 0.25 on a 400-pixel path samples the point 100 pixels
 * in. Through hasTouch it works with PathAnimatorListener: updates at the end value are skipped
 * once a repeat has set the flag.
 */
package app.dialog2;

import android.animation.ValueAnimator;

import com.tool.happy.cattranslate.views.PathView;

public class PathPointUpdater implements ValueAnimator.AnimatorUpdateListener
{
    /**
     * A reusable buffer for getPosTan output, where index 0 is x and index 1 is y, so no array is
     * allocated per frame.
     */
    public float[] position;
    public final PathView pathView;

    public PathPointUpdater(PathView pathView)
    {
        this.pathView = pathView;
        position = new float[2];
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation)
    {
        // This local shadows the position array field, which is why the field is reached through
        // this.position below.
        float position = (float) animation.getAnimatedValue();

        // 到达终点时，若hasTouch已置位则不再更新
        if (position >= 1.0f)
        {
            if (pathView.hasTouch)
            {
                return;
            }
        }
        // 没到达终点的话，要把hasTouch置否
        else
        {
            pathView.hasTouch = false;
        }
        // 获取当前点位置信息（画布坐标）
        pathView.pathMeasure.getPosTan(
                position * pathView.pathMeasure.getLength(),
                this.position,
                null
        );
        // 替换当前鼠标位置
        pathView.mousePosition.x = this.position[0];
        pathView.mousePosition.y = this.position[1];
        // 刷新画布
        pathView.invalidate();
    }
}
