/*
 * Sends kit events to Answers as custom events. createDefault wraps the shared Answers instance
 * and refuses to build without one. logEvent converts each event with toCustomEvent and logs it,
 * catching any Throwable and only logging a warning, so logEvent itself does not throw.
 */
package app.analytics.answers;

import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

public class AnswersKitEventLogger implements KitEventLogger {
    public final Answers mAnswers;

    public AnswersKitEventLogger(Answers answers) {
        mAnswers = answers;
    }

    /**
     * Throws IllegalStateException when Answers.getInstance returns null; AnswersLoggerHolder
     * catches exactly this to fall back.
     */
    public static AnswersKitEventLogger createDefault() {
        final Answers defaultInstance = Answers.getInstance();
        if (defaultInstance == null) {
            throw new IllegalStateException("Answers must be initialized before logging kit events");
        }
        return new AnswersKitEventLogger(defaultInstance);
    }

    @Override
    public void logEvent(KitEvent kitEvent) {
        try {
            final CustomEvent customEvent = kitEvent.toCustomEvent();
            mAnswers.logCustom(customEvent);
        } catch (Throwable t) {
            Log.w("AnswersKitEventLogger", "Unexpected error sending Answers event", t);
        }
    }
}
