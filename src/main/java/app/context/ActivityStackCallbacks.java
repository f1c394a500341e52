/*
 * Keeps ActivityStack.activities in step with the activity lifecycle: created activities are
 * appended, destroyed ones removed, and a resumed one is moved to the end. The remaining callbacks
 * do nothing.
 */
package app.context;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityStackCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ActivityStack stack;

    public ActivityStackCallbacks(ActivityStack stack) {
        this.stack = stack;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ///加到ActivityStack
        stack.activities.addLast(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //删除网activityList
        stack.activities.remove(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        //重置顺序，加到底部
        stack.activities.remove(activity);
        // Removing first keeps each activity listed once, so the last element is always the most
        // recently resumed one.
        stack.activities.addLast(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }
}
