/*
 * Holds one analytics event's name and builds an Answers CustomEvent carrying that same name.
 */
package app.analytics.answers;

import com.crashlytics.android.answers.CustomEvent;

public class KitEvent {
    public final String name;

    public KitEvent(String name) {
        this.name = name;
    }

    public CustomEvent toCustomEvent() {
        return new CustomEvent(name);
    }
}
