package app.task;

/**
 * Work for TaskExecutor.execute: doInBackground off the main thread, onPostExecute on it.
 */
public abstract class BackgroundTask<P, R> {
    public abstract R doInBackground(P param);

    public abstract void onPostExecute(R result);
}
