/*
 * Single-completion result: setResult stores the outcome, marks it complete, posts each queued
 * listener through TaskExecutor's main-looper handler, then empties the queue. addListener posts
 * at once when already complete and queues otherwise. Both hold the object's lock, so a listener
 * added while completing is neither lost nor told twice.
 */
package app.chat.task;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of an asynchronous call. Listeners hear the completion on the main thread, also when
 * they are added after it.
 */
public class Task<T> {
    public final List<Listener<T>> listeners = new ArrayList<>();
    public boolean complete;
    public boolean successful;
    public T result;

    public interface Listener<T> {
        void onComplete(Task<T> task);
    }

    public synchronized Task<T> addListener(Listener<T> listener) {
        if (complete) {
            notify(listener);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public synchronized void setResult(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
        complete = true;
        for (Listener<T> listener : listeners) {
            notify(listener);
        }
        listeners.clear();
    }

    /**
     * Always posts rather than calling, so onComplete runs later on the main looper even when
     * setResult runs on it.
     */
    public void notify(final Listener<T> listener) {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(Task.this);
            }
        });
    }
}
