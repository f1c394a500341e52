package app.analytics.answers;

/**
 * Drops every event; used when Answers is unavailable.
 */
public class NoOpKitEventLogger implements KitEventLogger {
    @Override
    public void logEvent(KitEvent kitEvent) {
    }
}
