package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The app's ad units, one per place. Their ids are not known, so each unit has none and every load
 * ends as "no fill".
 */
public final class AdConfig2 {
    public static final AdUnit mainBannerUnit = new AdUnit();
    public static final AdUnit nativeUnit = new AdUnit();
    public static final AdInfo nativeAdInfo = new AdInfo();
    public static final AdUnit castControlNative = new AdUnit();
    public static final AdUnit nativeAdConfig = new AdUnit();
    public static final AdUnit nativeAdUnitId = new AdUnit();
    public static final AdUnit nativeAdUnit = new AdUnit();

    private AdConfig2() {
    }
}
