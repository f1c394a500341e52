/*
 * Keeps a single shared list of live activities in creation order, with the most recently resumed
 * one moved to the end. ActivityStackCallbacks fills the list once init registers them.
 * getTopActivity returns the last entry, or null when the list is empty.
 */
package app.context;

import android.app.Activity;
import android.app.Application;

import java.util.LinkedList;

public class ActivityStack {
    public Application application;
    public static ActivityStack instance = new ActivityStack();
    public LinkedList<Activity> activities = new LinkedList<>();

    /**
     * Call once with the Application before activities are created; each extra call registers
     * another set of callbacks.
     */
    public static void init(Application application) {
        instance.application = application;
        //检测activity生命周期
        application.registerActivityLifecycleCallbacks(new ActivityStackCallbacks(instance));
    }

    public Activity getTopActivity() {
        if (activities.size() > 0) {
            return activities.getLast();
        } else {
            return null;
        }
    }

}
