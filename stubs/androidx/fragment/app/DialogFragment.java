/** Stand-in for the library's DialogFragment: the framework's DialogFragment with the fields the app sets. */
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends android.app.DialogFragment {
    public boolean mCancelable = true;
    public Dialog mDialog;
    // style and theme the dialog is made with
    public int mStyle;
    public int mTheme;
    public boolean mDismissed;
    public boolean mShownByMe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(mStyle, mTheme);
        setCancelable(mCancelable);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = super.onCreateDialog(savedInstanceState);
        return mDialog;
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        mDismissed = true;
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
