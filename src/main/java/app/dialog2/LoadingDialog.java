/*
 * A progress dialog created on the activity that ActivityStack reports as the top activity.
 */
package app.dialog2;

import android.app.ProgressDialog;

import app.context.ActivityStack;

public class LoadingDialog extends ProgressDialog
{
    public LoadingDialog()
    {
        super(ActivityStack.instance.getTopActivity());
    }
}
