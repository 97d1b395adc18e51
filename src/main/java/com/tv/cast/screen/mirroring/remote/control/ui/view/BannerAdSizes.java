package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.android.gms.ads.AdSize;

/** Banner sizes: the banner of the main screen (320 x 50 dp). */
public final class BannerAdSizes {
    public static final AdSize adaptiveSize = new AdSize(320, 50);

    private BannerAdSizes() {
    }
}
