package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** A banner ad entry of the ad settings: its unit. */
public class BannerAdItem {
    public final AdUnit unit;

    public BannerAdItem(AdUnit unit) {
        this.unit = unit;
    }
}
