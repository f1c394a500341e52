/*
 * Shows a small notice dialog with one string resource and an OK button that closes it. Callers
 * may replace titleRes before showing it, as PaymentResultHandler and the redeem dialogs do with
 * the already-redeemed text. Otherwise it shows google_tip_2.
 */
package app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.dialog2.CustomDialogFragment;

import com.tool.happy.cattranslate.CatTranslateApplication;
import com.tool.happy.cattranslate.R;

public class ReminderDialog extends CustomDialogFragment {

    /**
     * Read only in onCreateView, so a change takes effect only if made before the view is created.
     */
    public int titleRes = R.string.google_tip_2;

    public ReminderDialog() {
        super(R.layout.dialog_google_player_reminder);
    }

    @Override
    public void adjustLayoutParams(WindowManager.LayoutParams params) {
        WindowManager wm = (WindowManager) CatTranslateApplication.instance.getSystemService(Context.WINDOW_SERVICE);
        // The width is 80% of the default display width, for example 864 px on a 1080 px wide
        // screen. Only the width is set here.
        params.width = (int) (wm.getDefaultDisplay().getWidth() * 0.8f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutResId, container, false);
        TextView textView = view.findViewById(R.id.content);
        textView.setText(titleRes);
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissWhenResumed();
            }
        });
        return view;
    }
}
