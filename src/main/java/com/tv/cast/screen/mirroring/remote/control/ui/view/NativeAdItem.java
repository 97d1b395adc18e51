package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** A native ad entry of the ad settings: its unit. */
public class NativeAdItem {
    public final AdUnit unit;

    public NativeAdItem(AdUnit unit) {
        this.unit = unit;
    }
}
