package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The app's ad units, one per place. Their ids are not known, so each unit has none and every load
 * ends as "no fill".
 */
public final class AdUnits {
    public static final AdUnit mainBannerUnit = new AdUnit();
    public static final AdUnit mainNative = new AdUnit();
    public static final AdUnit screenMirrorNative = new AdUnit();
    public static final AdUnit castControlNative = new AdUnit();
    public static final AdUnit searchDeviceNative = new AdUnit();
    public static final AdUnit localMediaNative = new AdUnit();
    public static final AdUnit mainDrawerNative = new AdUnit();

    private AdUnits() {
    }
}
