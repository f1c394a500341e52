/** Stand-in for the library's AlertDialog (shortened name): its builder hands on to the framework's AlertDialog. */
package b.b.k;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class g {

    public static class a_2 {
        public final Params a;

        public a_2(Context context) {
            a = new Params(context);
        }

        public AlertDialog a() {
            return new AlertDialog.Builder(a.a).setTitle(a.f).setMessage(a.h)
                    .setPositiveButton(a.i, a.j).setCancelable(a.m).create();
        }
    }

    /** context, title, message, positive text and listener, cancelable */
    public static class Params {
        public final Context a;
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener j;
        public boolean m = true;

        public Params(Context context) {
            a = context;
        }
    }
}
