/** Plain stand-in for the Crashlytics Answers SDK class CustomEvent (no real network). */
package com.crashlytics.android.answers;

public class CustomEvent {

    public final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
