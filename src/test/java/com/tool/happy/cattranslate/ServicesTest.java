/*
 * Robolectric tests of PermissionHelper's request flow, of RewardAdManager over the stubbed Mobile
 * Ads and Unity Ads, and of FactoryPools. request() stores the grant results in the results field,
 * which stays null until the callback runs. The reward tests set rewarded and callback on a new
 * manager and then read failCount, opened or the reported value.
 */
package com.tool.happy.cattranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import app.ads.RewardAdManager;
import app.permission.PermissionHelper;
import app.pool.FactoryPools;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pools;

import com.bumptech.glide.util.pool.StateVerifier;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ServicesTest extends AppHost {
    public int[] results;

    public void request(String permission) {
        PermissionHelper.requestPermission(permission, "title", "reason", (permissions, grantResults) -> results = grantResults);
    }

    @Test
    public void grantedPermissionIsPostedToTheCallback() {
        startMain(null);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        request(Manifest.permission.RECORD_AUDIO);
        // Even for a granted permission the callback does not run inside the request; it comes
        // only after idle().
        assertNull(results);
        idle();
        assertEquals(PackageManager.PERMISSION_GRANTED, results[0]);
    }

    @Test
    public void deniedPermissionGoesToAndroidAndItsAnswerReachesTheCallbackAfter300ms() {
        MainActivity main = startMain(null);
        request(Manifest.permission.RECORD_AUDIO);
        // An ungranted permission goes to Android with request code 1008, and the answer fed back
        // reaches the callback 300 ms later: 299 ms is not enough, and one more is.
        assertEquals(1008, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(1008, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        idleFor(299);
        assertNull(results);
        idleFor(1);
        assertEquals(PackageManager.PERMISSION_DENIED, results[0]);
    }

    @Test
    public void rationaleDialogAsksAndroidOnOk() {
        MainActivity main = startMain(null);
        // When a rationale is due, a dialog comes first, and nothing is requested until its
        // positive button is pressed.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        request(Manifest.permission.RECORD_AUDIO);
        assertNull(shadowOf(main).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1008, shadowOf(main).getLastRequestedPermission().requestCode);
    }

    @Test
    public void rewardAskedForIsReportedThroughUnityAfterThreeFailedLoads() {
        startMain(null);
        // ready is a static set shared by tests; once it is emptied, a placement is ready only if
        // a load in this test adds it, and the stub's show fails for a placement that is not
        // ready.
        UnityAds.ready.clear();
        boolean[] reported = new boolean[1];
        RewardAdManager manager = new RewardAdManager();
        manager.rewarded = true;
        manager.callback = success -> reported[0] = success;
        idle();
        assertEquals(3, manager.failCount);
        assertTrue(reported[0]);
    }

    @Test
    public void unityErrorFailsThePendingReward() {
        startMain(null);
        // A Boolean array keeps null apart from false, so the assert proves the callback ran and
        // got false.
        Boolean[] reported = new Boolean[1];
        RewardAdManager manager = new RewardAdManager();
        manager.rewarded = true;
        manager.callback = success -> reported[0] = success;
        UnityAds.listener.onUnityAdsError(UnityAds.UnityAdsError.INTERNAL_ERROR, "video failed to play");
        assertEquals(Boolean.FALSE, reported[0]);
    }

    @Test
    public void loadedAdIsShownWhenARewardIsAskedFor() {
        startMain(null);
        RewardAdManager manager = new RewardAdManager();
        // A non-empty unit id lets the stub's load succeed, and the stub's show fires every
        // callback at once, so after idle() the ad counts as opened with no failed load.
        manager.adUnitId = "unit";
        manager.rewarded = true;
        idle();
        assertTrue(manager.opened);
        assertEquals(0, manager.failCount);
    }

    /**
     * Its verifier is the stub DefaultStateVerifier, so the test can read the isReleased flag
     * directly.
     */
    public static class Pooled implements FactoryPools.Poolable {
        public final StateVerifier.DefaultStateVerifier verifier = new StateVerifier.DefaultStateVerifier();

        @Override
        public StateVerifier getVerifier() {
            return verifier;
        }
    }

    @Test
    public void poolReusesReleasedObjectsAndFlagsThem() {
        Pools.Pool<Pooled> pool = FactoryPools.threadSafe(2, Pooled::new);
        Pooled first = pool.acquire();
        assertTrue(pool.release(first));
        assertTrue(first.verifier.isReleased);
        // A released object comes back on the next acquire with its flag cleared; the pool is then
        // empty, so the following acquire makes a new Pooled.
        assertSame(first, pool.acquire());
        assertFalse(first.verifier.isReleased);
        assertNotSame(first, pool.acquire());
    }
}
