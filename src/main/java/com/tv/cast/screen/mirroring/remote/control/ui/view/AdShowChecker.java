package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;

/**
 * The click-count rule of the interstitial gates: {@link #clickCount} counts the interstitials
 * shown from the main screen's buttons, and no more than {@link #MAX_CLICK_ADS} are shown.
 */
public final class AdShowChecker {
    public static final int MAX_CLICK_ADS = 3;
    public static int clickCount;

    private AdShowChecker() {
    }

    public static boolean canShowAd() {
        return clickCount < MAX_CLICK_ADS;
    }

    /** Ads are on for this user (see AppUtils.isAdEnabled) and the click-count rule allows one. */
    public static boolean canShowAd(Context context) {
        return AppUtils.isAdEnabled(context) && canShowAd();
    }
}
