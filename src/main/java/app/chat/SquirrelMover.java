/*
 * Moves the squirrel image to a randomly chosen hole point, then reposts itself on the activity's
 * handler after 200 to 1000 ms, repeating until the activity is destroyed. lastTarget records the
 * chosen hole for the activity to read.
 */
package app.chat;

import android.widget.FrameLayout;

import com.tool.happy.cattranslate.GameSquirrelsActivity;

public class SquirrelMover implements Runnable {
    public final GameSquirrelsActivity activity;

    public SquirrelMover(GameSquirrelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int rand = (int) (Math.random() * activity.holePoints.size());
        activity.lastTarget = activity.holePoints.get(rand);
        FrameLayout.LayoutParams paramsTmp = (FrameLayout.LayoutParams) activity.squirrelImage.getLayoutParams();
        // Half the image size is subtracted to centre the image on the point; for example, x 300
        // and width 100 give leftMargin 250.
        paramsTmp.leftMargin = activity.lastTarget.x - activity.squirrelImage.getWidth() / 2;
        paramsTmp.topMargin = activity.lastTarget.y - activity.squirrelImage.getHeight() / 2;
        activity.squirrelImage.setLayoutParams(paramsTmp);
        // The check comes before rescheduling, so the loop ends once the activity is destroyed.
        if (activity.isDestroyed()) {
            return;
        }
        activity.handler.postDelayed(this, (long) (200 + (Math.random() * 800)));
    }
}
