/*
 * Runs the main, mirror and help screens under Robolectric while every ad load gets no fill. The
 * tests advance the main looper's clock so that retries come due, then check three things: each
 * unit's retry count stops growing, no tasks stay queued, and the ad views stay GONE. The three
 * units in AdUnits are static and shared across tests. A test sets a unit's id before building its
 * activity, and resetUnits puts them all back afterwards.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.HelpActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.ScreenMirrorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The app's ad code through the Google Mobile Ads stand-in, which answers every load with "no fill":
 * cards and banners stay hidden and stop retrying, gates go on at once. The units' ids are hidden, so
 * the retry tests give a unit a made-up id for its loads to reach the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsNoFillTest {

    /**
     * The units are static, so any id, count or status a test changes would otherwise carry into
     * the next test.
     */
    @After
    public void resetUnits() {
        // lets ButterKnife's click debouncer (a static flag) take clicks again in the next test
        shadowOf(Looper.getMainLooper()).idle();
        // These are the only units the tests change.
        for (AdUnit unit : new AdUnit[]{AdUnits.mainBannerUnit, AdUnits.mainDrawerNative, AdUnits.screenMirrorNative}) {
            unit.adUnitId = null;
            unit.retryCount = 0;
            unit.setStatus(2);
        }
    }

    /**
     * Moves the main looper's clock forward and runs every task due within that span, so retry
     * delays pass without real waiting.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles well past every retry delay (5 s doubling), then checks that nothing loads any more. */
    private static void assertRetriesStopped(AdRegistry<?> manager, AdUnit unit) {
        // With 5 s doubling, four retries wait 5, 10, 20 and 40 s, which sums to 75 s and still
        // fits in 90 s.
        idle(90_000);
        int failedLoads = unit.retryCount;
        assertTrue(failedLoads >= manager.getMaxRetries());
        // If the count is the same after another minute, no load ran in that time.
        idle(60_000);
        assertEquals(failedLoads, unit.retryCount);
        assertTrue(manager.pendingTasks.isEmpty());
        assertNotEquals(0, unit.status);
    }

    @Test
    public void mainBannerNoFillStaysHiddenAndStopsRetrying() {
        // The id is set before setup(), which creates, starts and resumes the activity, so that
        // loads made along the way use it.
        AdUnits.mainBannerUnit.adUnitId = "test-banner";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertRetriesStopped(BannerAdManager.INSTANCE, AdUnits.mainBannerUnit);
        assertEquals(View.GONE, main.mFrameBanner.getVisibility());
    }

    @Test
    public void drawerCardNoFillStaysHiddenAndStopsRetrying() {
        AdUnits.mainDrawerNative.adUnitId = "test-native";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_more).performClick();
        // the drawer slides in as it is drawn
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Runs up to 100 frames of 16 ms (1.6 s in all), idling and drawing each one so the slide
        // animation advances, and stops as soon as the drawer is open.
        for (int i = 0; i < 100 && !main.mDrawerLayout.isDrawerOpen(Gravity.START); i++) {
            idle(16);
            main.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(main.mDrawerLayout.isDrawerOpen(Gravity.START));
        assertRetriesStopped(NativeAdManager.INSTANCE, AdUnits.mainDrawerNative);
        assertEquals(View.GONE, main.mSettingAd.getVisibility());
    }

    @Test
    public void mirrorCardNoFillStaysHiddenAndItsDialogCloses() {
        AdUnits.screenMirrorNative.adUnitId = "test-native";
        ScreenMirrorActivity mirror = Robolectric.buildActivity(ScreenMirrorActivity.class).setup().get();
        assertRetriesStopped(NativeAdManager.INSTANCE, AdUnits.screenMirrorNative);
        assertEquals(View.GONE, mirror.mScreenAd.getVisibility());

        // The surprise dialog must also give up on its ad, and the unit is checked again after the
        // dialog closes, so any loads the dialog started must also have run out.
        mirror.findViewById(R.id.lav_surprise_mirror).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // One second of looper time lets the dialog's no-fill answer arrive.
        idle(1000);
        assertEquals(View.GONE, dialog.findViewById(R.id.loading).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.native_ad).getVisibility());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
        assertRetriesStopped(NativeAdManager.INSTANCE, AdUnits.screenMirrorNative);
        assertEquals(View.GONE, mirror.mScreenAd.getVisibility());
    }

    @Test
    public void mainSurpriseDialogOpensAndCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.lav_surprise).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gatesWithoutAnAdGoOnAtOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_mirror).performClick();
        // The mirror screen is started directly from the click, with no interstitial in between.
        assertEquals(ScreenMirrorActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.iv_back).performClick();
        assertTrue(help.isFinishing());

        // The value starts as true, so false shows that the callback ran, before showInterstitial
        // returned and without any idling, and reported false.
        boolean[] shown = {true};
        AdManager.INSTANCE.showInterstitial(help, "Inter_Helper", true, s -> shown[0] = s);
        assertFalse(shown[0]);
    }
}
