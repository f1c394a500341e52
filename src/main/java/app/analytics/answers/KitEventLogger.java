/*
 * Receives each KitEvent to log; implementations decide what happens to it.
 */
package app.analytics.answers;

public interface KitEventLogger {
    void logEvent(KitEvent kitEvent);
}
