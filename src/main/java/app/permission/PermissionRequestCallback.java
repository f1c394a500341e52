/*
 * Reduces the per-permission results to one flag for the wrapped callback.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Hands the result of PermissionHelper.requestPermission on to a PermissionCallback.
 */
public class PermissionRequestCallback implements PermissionHelper.PermissionCallback {
    public final PermissionCallback callback;
    public final Context context;

    public PermissionRequestCallback(PermissionCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void onResult(String[] permissions, int[] grantResults) {
        // Granted only when at least one result came back and all are granted: an empty array
        // gives false, and [GRANTED, DENIED] gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(granted);
    }
}
