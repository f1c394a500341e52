/*
 * The main screen, with four tabs. A FragmentSwitcher maps each tab's string tag to a fragment
 * class, and each tab button carries its tag, so a click moves the selected state to that button
 * and shows the matching fragment. On every start it opens a Branch session with the current
 * intent's data. A non-empty "~channel" value is saved to the default SharedPreferences as
 * "adChannel" on TaskExecutor. On the first start of each activity instance, PaymentActivity is
 * opened if the billing manager reports no purchase.
 */
package com.tool.happy.cattranslate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.chat.ChatFragment;
import app.chat.GameMenuFragment;
import app.chat.HypnosisFragment;
import app.chat.MineFragment;
import app.ads.AdsHelper;
import app.context.BaseActivity;
import app.context.FragmentSwitcher;
import app.purchase.billing.BillingManager;
import app.chat.task.TaskExecutor;

import com.tool.happy.cattranslate.s.PaymentActivity;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.util.HashMap;

import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    public FragmentSwitcher tabController;
    public TextView chatButton;
    public TextView funnyButton;
    public TextView hypnosisButton;
    public TextView mineButton;
    public TextView selectedTab;
    public boolean paymentChecked;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        applyFullscreen();

        tabController = new FragmentSwitcher(this, R.id.content);
        AdsHelper.initUnityAds(this);
        // The keys here must match the tags set on the buttons below, because the click listener
        // passes the tag straight to show.
        HashMap switchMap = new HashMap<>();
        switchMap.put("chat", ChatFragment.class);
        switchMap.put("funny", GameMenuFragment.class);
        switchMap.put("hypnosis", HypnosisFragment.class);
        switchMap.put("mine", MineFragment.class);
        tabController.fragmentClasses = switchMap;
        // "chat" is shown first to match chatButton, which starts out selected.
        tabController.show("chat");

        chatButton = findViewById(R.id.button_chat);
        funnyButton = findViewById(R.id.button_funny);
        hypnosisButton = findViewById(R.id.button_hypnosis);
        mineButton = findViewById(R.id.button_mine);
        chatButton.setTag("chat");
        funnyButton.setTag("funny");
        hypnosisButton.setTag("hypnosis");
        mineButton.setTag("mine");
        chatButton.setSelected(true);
        selectedTab = chatButton;

        View.OnClickListener tabClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedTab is the only record of which button to deselect. Clicking the current
                // tab deselects it, selects it again, and shows the same tag.
                selectedTab.setSelected(false);
                v.setSelected(true);
                selectedTab = (TextView) v;
                String tag = (String) v.getTag();
                tabController.show(tag);
            }
        };

        chatButton.setOnClickListener(tabClickListener);
        funnyButton.setOnClickListener(tabClickListener);
        hypnosisButton.setOnClickListener(tabClickListener);
        mineButton.setOnClickListener(tabClickListener);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the stored intent lets the next initSession in onStart read the link data of
        // the newest intent instead of the launch intent.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Branch init
        Branch.getInstance().initSession(new Branch.BranchReferralInitListener(){
            @Override
            public void onInitFinished(final JSONObject referringParams, BranchError error) {
                if (error == null) {
                    // optString returns the "" default when the key is missing, so only a real
                    // channel is stored.
                    final String channel = referringParams.optString("~channel", "");
                    if (!TextUtils.isEmpty(channel)) {
                        TaskExecutor.getInstance().execute(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CatTranslateApplication.instance);
                                // The preference write runs on TaskExecutor, and apply also
                                // commits to disk asynchronously.
                                preferences.edit().putString("adChannel", channel).apply();
                            }
                        });
                    }
                }
                else {
                    Log.i("BRANCH SDK init fail", error.getMessage());
                }
            }
        }, getIntent().getData(), this);

        // paymentChecked is an instance field, so the payment check runs once per activity
        // instance and runs again after the activity is recreated.
        if (!paymentChecked) {
            paymentChecked = true;
            if (!BillingManager.getInstance().isPurchased()) {
                startActivity(new Intent(this, PaymentActivity.class));
            }
        }
    }
}
