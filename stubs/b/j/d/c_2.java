/** Stand-in for the library's DialogFragment (shortened name): the framework's DialogFragment with the fields the app sets. */
package b.j.d;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public class c_2 extends DialogFragment {
    // cancelable
    public boolean h = true;
    public Dialog l;
    // style and theme the dialog is made with
    public int f;
    public int g;
    // dismissed, shown by me
    public boolean n;
    public boolean o;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(f, g);
        setCancelable(h);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        l = super.onCreateDialog(savedInstanceState);
        return l;
    }

    public void a(boolean allowStateLoss, boolean fromOnDismiss) {
        n = true;
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
