/*
 * Inflates the game menu and wires its two buttons so that each one opens
 * PaymentActivity.showResultDialog before it starts a game activity. The game is launched from the
 * dialog's finish callback, so nothing starts until that callback fires. The clicked view's
 * context is captured to build the Intent.
 */
package app.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.context.BaseFragment;

import com.tool.happy.cattranslate.GameMouseActivity;
import com.tool.happy.cattranslate.GameSquirrelsActivity;
import com.tool.happy.cattranslate.R;
import com.tool.happy.cattranslate.s.PaymentActivity;

public class GameMenuFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against
        // container; the fragment host attaches the returned view itself.
        final View v = inflater.inflate(R.layout.fragment_funny, null);
        // The button id says hamster, but the activity this button starts is
        // GameSquirrelsActivity.
        v.findViewById(R.id.button_funny_hamster).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                PaymentActivity.showResultDialog(new PaymentActivity.OnPaymentFinishedListener() {
                    @Override
                    public void onFinished(boolean result) {
                        // view is declared final so this nested callback can still use its context
                        // after onClick has returned.
                        startActivity(new Intent(view.getContext(), GameSquirrelsActivity.class));
                    }
                });
            }
        });
        v.findViewById(R.id.button_funny_mouse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                PaymentActivity.showResultDialog(new PaymentActivity.OnPaymentFinishedListener() {
                    @Override
                    public void onFinished(boolean result) {
                        startActivity(new Intent(view.getContext(), GameMouseActivity.class));
                    }
                });
            }
        });
        return v;
    }
}
