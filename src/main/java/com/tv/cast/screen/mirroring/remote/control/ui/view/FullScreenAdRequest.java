package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Dialog;

/** A request to show a full-screen ad of a unit at a placement. */
public class FullScreenAdRequest {
    public final AdUnit adUnit;
    public final String placement;
    public final boolean preload;
    public Dialog loadingDialog;
    public long timeout;
    public int retryCount;

    public FullScreenAdRequest(AdUnit adUnit, String placement, boolean preload) {
        this.adUnit = adUnit;
        this.placement = placement;
        this.preload = preload;
    }
}
