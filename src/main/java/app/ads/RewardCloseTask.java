/*
 * Finishes one rewarded-ad cycle for its RewardAdManager. It hides the loading dialog, reports the
 * reward captured at close, reloads while retries remain and resets the request flags.
 */
package app.ads;

public class RewardCloseTask implements Runnable {

    public final RewardAdManager owner;
    public final boolean rewarded;

    public RewardCloseTask(RewardAdManager manager, boolean rewarded) {
        owner = manager;
        this.rewarded = rewarded;
    }

    @Override
    public void run() {
        if (owner.progressDialog != null) {
            owner.progressDialog.dismiss();
        }
        if (owner.callback != null) {
            // The result reaches the callback only when the owner's closed flag is set. The flags
            // below are cleared either way.
            if (owner.closed) {
                owner.callback.onResult(rewarded);
            }
        }
        if (owner.failCount < 3) {
            owner.loadAd();
        }
        owner.closed = false;
        owner.rewarded = false;
    }
}
