package app.permission;

/**
 * Told whether the asked permission was granted.
 */
public class PermissionCallback {
    public void onResult(boolean granted) {
    }
}
