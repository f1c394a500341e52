/*
 * Captures a permission result for later delivery: run hands the stored permissions and grant
 * results unchanged to the PermissionHelper callback.
 */
package app.permission;

public class PermissionResultRunnable implements Runnable {
    public final PermissionHelper.PermissionCallback callback;
    public final String[] permissions;
    public final int[] grantResults;

    public PermissionResultRunnable(PermissionHelper.PermissionCallback callback, String[] permissions, int[] grantResults) {
        this.callback = callback;
        this.permissions = permissions;
        this.grantResults = grantResults;
    }

    @Override
    public void run() {
        callback.onResult(permissions, grantResults);
    }
}
