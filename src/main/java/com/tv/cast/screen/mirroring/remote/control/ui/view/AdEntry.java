package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.ViewGroup;

/** A load request kept by a manager under its view's tag. */
public class AdEntry extends AdRequestParams {
    public AdEntry(AdUnit unit) {
        super(unit);
    }

    /** The view the ad shows in; null when none. */
    public ViewGroup getView() {
        return null;
    }
}
