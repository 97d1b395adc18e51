/*
 * Tests the ad managers and ad cards in the states a loaded ad leaves. No ad loads here, so each
 * test builds that state itself. Tests put records and ads into NativeAdManager, set timestamps on
 * an AdUnit, or pass display data to NativeCardLayout. Another hands a hand-made NativeAd to
 * DialogNativeADView. NativeAdManager.INSTANCE is shared, so each test tags its views with its own
 * keys ("expired-card", "card5000", "card60000") to keep records apart.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.HelpActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.DialogNativeADView;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The ad managers and cards in the states that a loaded ad leaves. The stand-in never loads one,
 * so the tests put those states in place themselves.
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A loaded native ad with the given media (null: none), that runs onDestroy when destroyed. */
    private static NativeAd nativeAd(MediaContent media, Runnable onDestroy) {
        // The anonymous ad returns a fixed headline and the given media, returns null from the
        // icon, body, call-to-action and rating getters, and runs the callback on destroy so a
        // test can see that destroy was called.
        return new NativeAd() {
            public MediaContent getMediaContent() {
                return media;
            }

            public Image getIcon() {
                return null;
            }

            public String getHeadline() {
                return "Headline";
            }

            public String getBody() {
                return null;
            }

            public String getCallToAction() {
                return null;
            }

            public Double getStarRating() {
                return null;
            }

            public void destroy() {
                onDestroy.run();
            }
        };
    }

    @Test
    public void aBannerEntryWithoutAUnitLoadsNothing() {
        FrameLayout container = new FrameLayout(app);
        // The entry has null as its first argument, and the container must be left with no child
        // view.
        BannerAdManager.INSTANCE.loadBanner(app, new BannerAdEntry(null, "Banner_Main", container, new AdSize(320, 50)), null);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void destroyingItsViewDestroysAnExpiredNativeAd() {
        AdUnit unit = new AdUnit();
        FrameLayout view = new FrameLayout(app);
        view.setTag("expired-card");
        NativeAdManager manager = NativeAdManager.INSTANCE;
        // The record's key equals the view's tag, matching how the test then reaches the record
        // through the view alone.
        manager.putRecord("expired-card", new AdRecord(unit, "NavSmall_LocalMedia", view, null, 1));
        // A one-element array lets the lambda flip a flag that the test reads afterwards.
        boolean[] destroyed = {false};
        manager.putAd(unit, nativeAd(null, () -> destroyed[0] = true));
        manager.destroyAd(view);
        assertTrue(destroyed[0]);
        // After destroyAd the unit no longer maps to any ad.
        assertNull(manager.getAd(unit));
    }

    @Test
    public void aCardShownAgainRefreshesOnlyAnAdRequestedOverThirtySecondsAgo() {
        // Two request ages on either side of the 30 s limit: 5000 ms must leave the record alone,
        // while 60000 ms must set refreshing.
        for (long age : new long[]{5_000L, 60_000L}) {
            AdUnit unit = new AdUnit();
            // loadedAt is now in both rounds, so only requestedAt's age decides the outcome.
            unit.loadedAt = System.currentTimeMillis();
            unit.requestedAt = System.currentTimeMillis() - age;
            FrameLayout view = new FrameLayout(app);
            view.setTag("card" + age);
            AdRecord record = new AdRecord(unit, "NavSmall_LocalMedia", view, null, 1);
            NativeAdManager.INSTANCE.putRecord("card" + age, record);
            NativeAdManager.INSTANCE.onViewVisible(view);
            assertEquals(age > 30_000L, record.refreshing);
        }
    }

    @Test
    public void cardAnchorsItsToggleToTheOverlay() {
        AdDisplayData data = new AdDisplayData();
        data.closeImage = new AdDisplayData.Image();
        // The close image, layout image and portrait position are filled in so the card can build
        // its overlay and toggle.
        data.layoutInfo = new AdLayoutInfo();
        data.layoutInfo.image = new AdDisplayData.Image();
        data.layoutInfo.portraitPosition = new Point(10, 10);
        NativeCardLayout card = new NativeCardLayout(app, data, new AdSession());
        RelativeLayout.LayoutParams toggle = (RelativeLayout.LayoutParams) card.toggleButton.getLayoutParams();
        // The overlay needs a real id, because the toggle's RelativeLayout rules refer to it by
        // id.
        assertNotEquals(View.NO_ID, card.overlayView.getId());
        assertEquals(card.overlayView.getId(), toggle.getRule(RelativeLayout.ALIGN_LEFT));
        assertEquals(card.overlayView.getId(), toggle.getRule(RelativeLayout.ALIGN_BOTTOM));
    }

    @Test
    public void dialogAdCardKeepsItsMediaSizeWhenTheAdsRatioIsUnknown() {
        // The card is built on a set-up HelpActivity as its context.
        DialogNativeADView card = new DialogNativeADView(Robolectric.buildActivity(HelpActivity.class).setup().get(), null);
        // The media content is a lambda returning 0f, the ratio the test name calls unknown. The
        // media view must keep MATCH_PARENT by WRAP_CONTENT instead of deriving a size from it.
        card.setNativeAd(nativeAd(() -> 0f, () -> { }));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, card.mMediaView.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, card.mMediaView.getLayoutParams().height);
    }
}
