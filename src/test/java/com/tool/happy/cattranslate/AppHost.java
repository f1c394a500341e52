package com.tool.happy.cattranslate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.context.ActivityStack;
import app.dialog.RedeemFuncDialog;
import app.permission.AudioPlayer;
import app.permission.SoundPlayer;
import app.purchase.billing.BillingManager;

import c.a.a.a.BillingClient;

import com.tool.happy.cattranslate.s.PaymentActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The phone's part for the tests: a fresh store and app state each test, the main looper, and
 * the screens a user would open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshState() {
        ActivityStack.instance.activities.clear();
        BillingClient.instance.available = true;
        BillingClient.instance.alreadyOwned = false;
        BillingClient.instance.owned.clear();
        BillingManager.instance = null;
        PaymentActivity.listener = null;
        AudioPlayer.instance = null;
        SoundPlayer.instance = null;
        // the phone can play every clip and file, each a second long
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until condition holds, giving background work time. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public MainActivity startMain(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idleFor(100);
        return main;
    }

    /** Starts the activity the app asked for last, as the phone would. */
    public <T extends android.app.Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idleFor(100);
        return activity;
    }

    /** The dialog fragment of that type on the top activity, or null. */
    public static <T extends Fragment> T dialog(Class<T> type) {
        idle();
        for (Fragment fragment : ((FragmentActivity) ActivityStack.instance.getTopActivity()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Closes the upsell that stands before each feature. */
    public static void closeUpsell() {
        dialog(RedeemFuncDialog.class).getView().findViewById(R.id.close).performClick();
        idle();
    }
}
