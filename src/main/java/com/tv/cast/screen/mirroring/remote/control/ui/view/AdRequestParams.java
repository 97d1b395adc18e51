package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** A load request of one ad unit; {@code autoRefresh} is off for a retry. */
public class AdRequestParams {
    public AdUnit unit;
    public boolean autoRefresh = true;

    public AdRequestParams(AdUnit unit) {
        this.unit = unit;
    }
}
