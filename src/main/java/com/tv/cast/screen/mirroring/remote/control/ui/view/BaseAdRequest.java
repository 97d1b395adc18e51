package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A request for one ad unit, and whether the ad is shown once it loads.
 */
public class BaseAdRequest {
    public final AdUnit unit;
    public final boolean showAd;

    public BaseAdRequest(AdUnit unit, boolean showAd) {
        this.unit = unit;
        this.showAd = showAd;
    }
}
