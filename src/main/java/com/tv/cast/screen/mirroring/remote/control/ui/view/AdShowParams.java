package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Dialog;

/**
 * How to show an app-open ad: unit, placement, an optional dialog shown for {@link #delay} ms
 * before (mode 1) or after (mode 2) the ad, and the immersive flag.
 */
public class AdShowParams {
    public final AdUnit adInfo;
    public final String placement;
    public final Dialog dialog;
    public final long delay;
    public final int showMode;
    public final boolean immersive;
    public final boolean preload;

    public AdShowParams(AdUnit adInfo, String placement, boolean immersive) {
        this(adInfo, placement, null, 0L, 0, immersive, false);
    }

    public AdShowParams(AdUnit adInfo, String placement, Dialog dialog, long delay, int showMode, boolean immersive, boolean preload) {
        this.adInfo = adInfo;
        this.placement = placement;
        this.dialog = dialog;
        this.delay = delay;
        this.showMode = showMode;
        this.immersive = immersive;
        this.preload = preload;
    }
}
