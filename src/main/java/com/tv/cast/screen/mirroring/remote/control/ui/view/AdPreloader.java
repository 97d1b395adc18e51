/*
 * Singleton that hands each full-screen preload to the interstitial holder, which does the actual
 * load.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.annotation.Nullable;

/** Loads full-screen ads ahead of their gates (the splash starts it). */
public class AdPreloader {
    private static final AdPreloader INSTANCE = new AdPreloader();
    public final Object lock = new Object();

    public static AdPreloader getInstance() {
        return INSTANCE;
    }

    public void load(AdUnit unit, @Nullable InterstitialLoadListener listener) {
        InterstitialAdHolder.getInstance().load(unit, listener);
    }

    /**
     * The splash unit is not used; only the given unit is loaded, with no listener.
     */
    public void requestLoad(AdUnit splashAd, AdUnit unit) {
        load(unit, null);
    }
}
