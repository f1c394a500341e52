/*
 * Robolectric tests of PaymentActivity's outcomes against the stubbed BillingClient, whose shared
 * static instance holds the flags that choose the store's answer. paywall() builds the activity
 * through its full setup and then idles. reminderText reads the content text of the ReminderDialog
 * that is shown.
 */
package com.tool.happy.cattranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.dialog.PaymentResultHandler;
import app.dialog.RedeemDialog;
import app.dialog.ReminderDialog;
import app.purchase.billing.BillingManager;

import c.a.a.a.BillingClient;

import com.tool.happy.cattranslate.s.PaymentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class PaywallTest extends AppHost {

    public PaymentActivity paywall() {
        PaymentActivity paywall = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        idle();
        return paywall;
    }

    public String reminderText() {
        return ((TextView) dialog(ReminderDialog.class).getView().findViewById(R.id.content)).getText().toString();
    }

    @Test
    public void subscribeRunsThePurchaseFlowThenTheRedeemCountdownFinishesThePaywall() {
        PaymentActivity paywall = paywall();
        // The Answers stub writes each event name as an info log under the tag Answers, so
        // ShadowLog shows the page view the paywall reported.
        assertTrue(ShadowLog.getLogsForTag("Answers").stream().anyMatch(log -> log.msg.equals("first_page_view")));
        // By default the stub's billing flow answers USER_CANCELED; after that the RedeemDialog
        // counts down from 87, and the paywall finishes once 60 seconds pass.
        paywall.findViewById(R.id.textView19).performClick();
        idle();
        RedeemDialog redeem = dialog(RedeemDialog.class);
        assertEquals("87", redeem.countDownView.getText().toString());
        assertFalse(paywall.isFinishing());
        idleFor(60000);
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void unreachableStoreShowsTheBillingReminder() {
        // With available false, the stub's isReady is false and a billing flow answers
        // BILLING_UNAVAILABLE; the paywall shows google_tip_2 and stays open.
        BillingClient.instance.available = false;
        PaymentActivity paywall = paywall();
        assertEquals(app.getString(R.string.google_tip_2), reminderText());
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void alreadyRedeemedShowsTheTipThenLeavesThroughTheRedeemOffer() {
        BillingClient.instance.alreadyOwned = true;
        PaymentActivity paywall = paywall();
        // alreadyOwned makes the stub answer ITEM_ALREADY_OWNED on the main looper;
        // onComplete(null) then shows google_tip_3, whose ok button leads to the RedeemDialog.
        BillingManager.getInstance().purchase(paywall, BillingManager.YEARLY);
        idle();
        new PaymentResultHandler(paywall).onComplete(null);
        assertEquals(app.getString(R.string.google_tip_3), reminderText());
        dialog(ReminderDialog.class).getView().findViewById(R.id.ok).performClick();
        idle();
        assertNotNull(dialog(RedeemDialog.class));
    }

    @Test
    public void backShowsTheRedeemOfferWhoseCloseFinishesThePaywall() {
        PaymentActivity paywall = paywall();
        paywall.findViewById(R.id.close).performClick();
        idle();
        dialog(RedeemDialog.class).getView().findViewById(R.id.close).performClick();
        idle();
        assertTrue(paywall.isFinishing());
    }
}
