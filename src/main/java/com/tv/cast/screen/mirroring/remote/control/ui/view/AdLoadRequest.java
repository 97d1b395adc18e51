package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.android.gms.ads.nativead.NativeAdOptions;

/** A full-screen (or queued native) load of one unit; {@code isReloading} forces a new load. */
public class AdLoadRequest extends AdLoadEntry implements PreloadRequest {
    public final AdUnit adInfo;
    public boolean isReloading;
    public boolean forceFetch;
    public NativeAdOptions options;

    public AdLoadRequest(AdUnit adInfo, boolean reload) {
        super(adInfo, "");
        this.adInfo = adInfo;
        this.isReloading = reload;
        this.forceFetch = reload;
    }
}
