/** Stand-in for the library's ActivityCompat (shortened name): rationale check and permission request. */
package b.g.d;

import android.app.Activity;

public class a_2 {
    public static boolean j(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void i(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
