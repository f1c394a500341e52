/*
 * Common base for the app's activities. It returns an empty Intent in place of null, offers a
 * full-screen status bar setup, asks for dark status-bar icons on Android M and later, and
 * forwards pause and resume to a shared RewardAdManager. On resume the manager is marked resumed,
 * its rewarded ad is resumed, and its queued pendingTasks are run. Permission results with request
 * code 1008 go to the callback that PermissionHelper holds for the same permission names, after a
 * 300 ms delay.
 */
package app.context;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.ads.RewardAdManager;
import app.permission.PermissionHelper;
import app.permission.PermissionResultRunnable;
import app.chat.task.TaskExecutor;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.lang.ref.SoftReference;

public class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Shared by every activity; because it is a SoftReference the manager can be collected under
     * memory pressure, so each use checks both the reference and its referent.
     */
    public static SoftReference<RewardAdManager> adHolderRef;

    @Override
    public Intent getIntent() {
        Intent intent = super.getIntent();
        if (intent == null) {
            // Callers can read extras without a null check; the new Intent is not stored, so each
            // call returns a fresh empty one.
            return new Intent();
        } else {
            return intent;
        }
    }

    public void applyFullscreen() {
        Window window = getWindow();

        // From Lollipop the layout extends behind a transparent status bar; older versions fall
        // back to a translucent one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int vis = window.getDecorView().getSystemUiVisibility();
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(vis);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag, which gives dark icons, exists only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adHolderRef != null && adHolderRef.get() != null) {
            RewardAdManager adHolder = adHolderRef.get();
            // resumed stays false until a BaseActivity resumes again and sets it back.
            adHolder.resumed = false;
            RewardedVideoAd rewardedAd = adHolder.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.pause(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1008) {
            // Lookup and removal run under the map's lock, so a given callback is taken out and
            // scheduled only once.
            synchronized (PermissionHelper.pendingCallbacks) {
                if (PermissionHelper.pendingCallbacks.size() == 0) {
                    return;
                }
                // The key is built from the permission names by PermissionHelper.lastSegments; a
                // result whose names match no stored key finds no callback and is dropped.
                PermissionHelper.PermissionCallback callback = PermissionHelper.pendingCallbacks.remove(PermissionHelper.lastSegments(permissions));
                if (callback != null) {
                    // The callback runs 300 ms later through TaskExecutor rather than inside this
                    // system callback.
                    TaskExecutor.getInstance().postDelayed(new PermissionResultRunnable(callback, permissions, grantResults), 300L);
                }
            }
        } else {
            // Other request codes fall through to FragmentActivity's default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adHolderRef != null && adHolderRef.get() != null) {
            RewardAdManager adHolder = adHolderRef.get();
            adHolder.resumed = true;
            RewardedVideoAd rewardedAd = adHolder.rewardedAd;
            if (rewardedAd != null) {
                rewardedAd.resume(this);
            }
            Runnable task;
            // Runs and removes queued tasks in order until poll returns null, leaving the queue
            // empty.
            while ((task = adHolder.pendingTasks.poll()) != null) {
                task.run();
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
