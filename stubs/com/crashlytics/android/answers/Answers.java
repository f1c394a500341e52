/** Plain stand-in for the Crashlytics Answers SDK class Answers: logs events locally (no real network). */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {

    public static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.getEventName());
    }
}
