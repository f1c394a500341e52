/*
 * Builds one process-wide KitEventLogger when the class is first loaded: the Answers-backed logger
 * if it can be created, otherwise a no-op one, so callers can log without checking.
 */
package app.analytics.answers;

import android.util.Log;

public class AnswersLoggerHolder {

    public static final KitEventLogger logger;

    static {
        KitEventLogger optionalLogger;
        try {
            optionalLogger = AnswersKitEventLogger.createDefault();
        } catch (IllegalStateException e) {
            optionalLogger = null;
        } catch (NoClassDefFoundError e) {
            optionalLogger = null;
        } catch (Throwable t) {
            Log.w("AnswersOptionalLogger", "Unexpected error creating AnswersKitEventLogger", t);
            optionalLogger = null;
        }
        // fall back to a no-op logger when Answers is unavailable
        logger = optionalLogger == null ? new NoOpKitEventLogger() : optionalLogger;
    }
}
