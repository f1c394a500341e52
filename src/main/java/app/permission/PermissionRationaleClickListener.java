/*
 * Whatever dialog button uses this asks Android for the stored permissions; the answer reaches the
 * activity's onRequestPermissionsResult with request code 1008.
 */
package app.permission;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * The rationale dialog's OK: asks Android for the permissions.
 */
public class PermissionRationaleClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String[] permissions;

    /**
     * The array is kept as given and passed on at click time.
     */
    public PermissionRationaleClickListener(Activity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, permissions, 1008);
    }
}
