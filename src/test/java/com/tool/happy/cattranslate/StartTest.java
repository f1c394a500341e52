/*
 * Robolectric tests of what MainActivity does on start and with its tabs. Start selects the chat
 * tab and opens PaymentActivity unless the stubbed BillingClient lists a yearly purchase. A link's
 * ~channel parameter is saved under adChannel in the default SharedPreferences, but only when it
 * has a value. Tab buttons hide and show fragments found by tag, and names typed in the mine tab
 * are read by the chat fragment.
 */
package com.tool.happy.cattranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import app.chat.ChatFragment;
import app.chat.MineFragment;
import app.purchase.billing.BillingManager;

import c.a.a.a.BillingClient;
import c.a.a.a.h;

import com.tool.happy.cattranslate.s.PaymentActivity;

import org.junit.Test;

public class StartTest extends AppHost {

    @Test
    public void startShowsTheChatTabAndOpensThePaywallWhenNothingIsOwned() {
        MainActivity main = startMain(null);
        assertTrue(main.chatButton.isSelected());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("chat").isVisible());
        PaymentActivity paywall = startNext(PaymentActivity.class);
        assertFalse(paywall.isFinishing());
    }

    @Test
    public void ownedYearlySubscriptionKeepsThePaywallAway() {
        // owned is the stub's list that queryPurchases copies; adding the yearly product makes the
        // store report it as bought.
        BillingClient.instance.owned.add(new h(BillingManager.YEARLY, true));
        startMain(null);
        // No activity is started, so the paywall stays closed.
        assertNull(shadowOf(app).getNextStartedActivity());
        // opened anyway, the paywall closes itself after its purchase query
        PaymentActivity paywall = org.robolectric.Robolectric.buildActivity(PaymentActivity.class).setup().get();
        idle();
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void deepLinkChannelIsStoredAndAnEmptyOneIsNot() throws Exception {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
        startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("cattranslate://open?~channel=")));
        assertFalse(preferences.contains("adChannel"));
        startMain(new Intent(Intent.ACTION_VIEW, Uri.parse("cattranslate://open?~channel=news")));
        // The Branch stub delivers link parameters from a runnable posted to the main looper, so
        // the saved channel is waited for rather than read at once.
        waitFor(() -> "news".equals(preferences.getString("adChannel", null)));
    }

    @Test
    public void tabButtonsSwitchFragmentsMadeOnce() {
        MainActivity main = startMain(null);
        ChatFragment chat = (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("chat");
        main.funnyButton.performClick();
        idle();
        assertTrue(main.funnyButton.isSelected());
        assertFalse(main.chatButton.isSelected());
        assertTrue(chat.isHidden());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("funny").isVisible());
        main.chatButton.performClick();
        idle();
        // Switching back returns the very same ChatFragment, now shown, with funny hidden, so tab
        // fragments are made once and then reused.
        assertSame(chat, main.getSupportFragmentManager().findFragmentByTag("chat"));
        assertTrue(chat.isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("funny").isHidden());
    }

    @Test
    public void namesEditedInTheMineTabShowInTheChat() {
        MainActivity main = startMain(null);
        main.mineButton.performClick();
        idle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag("mine");
        // The cat name field drops the trailing newline, leaving Tom.
        mine.catNameField.setText("Tom\n");
        mine.masterNameField.setText("Ann");
        assertEquals("Tom", mine.catNameField.getText().toString());
        main.chatButton.performClick();
        idle();
        ChatFragment chat = (ChatFragment) main.getSupportFragmentManager().findFragmentByTag("chat");
        // Back on the chat tab, the fragment holds both names typed in the mine tab.
        assertEquals("Tom", chat.catName);
        assertEquals("Ann", chat.masterName);
    }
}
