/*
 * Checks that SplashActivity hands over to MainActivity on both of its no-ad paths. Both tests
 * read the timeout and ad unit from the AdManager.INSTANCE settings.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnit;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void withoutAnAdHandsOverToMainOnceWithinItsTimeout() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The wait comes from the same settings the splash reads, so a new splashTimeout needs no
        // test change. The extra second covers scheduling slack.
        int timeout = AdManager.INSTANCE.getSettings().splashTimeout;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(timeout + 1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A further 30 s must start no second activity, so a late callback cannot open
        // MainActivity twice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutTheAdConfigHandsOverToMainAtOnce() {
        AdManager ads = AdManager.INSTANCE;
        AdUnit splashUnit = ads.getSettings().adConfig.defaultUnit;
        // With both the loaded config and the default unit cleared, the splash has no ad unit to
        // load and must move on at once.
        ads.adConfig = null;
        ads.getSettings().adConfig.defaultUnit = null;
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            // AdManager.INSTANCE is shared by every test, so the default unit goes back even when
            // an assertion fails.
            ads.getSettings().adConfig.defaultUnit = splashUnit;
            ads.adConfig = null;
        }
    }
}
