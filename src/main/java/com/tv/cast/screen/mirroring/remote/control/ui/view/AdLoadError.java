package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.android.gms.ads.LoadAdError;

/** A failed load, from the ad SDK's load error. */
public class AdLoadError extends AdError {
    public final LoadAdError error;

    public AdLoadError(LoadAdError error) {
        super(error == null ? -1 : error.getCode());
        this.error = error;
    }
}
