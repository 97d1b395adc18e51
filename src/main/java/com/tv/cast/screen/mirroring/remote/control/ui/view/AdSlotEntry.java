package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.android.gms.ads.AdView;

/** A banner slot's callback, kept by the banner manager under its container's tag. */
public class AdSlotEntry implements LoadCallback<AdView> {
    @Override
    public void onLoadFailure(AdError error) {
    }

    @Override
    public void onLoadSuccess(AdLoadResult<AdView> result) {
    }
}
