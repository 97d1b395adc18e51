package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.ViewGroup;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.CastControllerActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.LocalMediaResourcesActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;

/**
 * Dismiss callback of the device picker opened from the remote or a media list: the screen's
 * native ad, hidden while the picker covered it, is shown again.
 */
public final class SearchDeviceCallback implements SearchDeviceDialog.DismissCallback {
    public final ViewGroup adView;

    public SearchDeviceCallback(CastControllerActivity castControllerActivity) {
        this.adView = castControllerActivity.mControllerAd;
    }

    public SearchDeviceCallback(LocalMediaResourcesActivity localMediaResourcesActivity) {
        this.adView = localMediaResourcesActivity.mAdMedia;
    }

    @Override
    public final void dismiss() {
        NativeAdManager.INSTANCE.onViewVisible(adView);
    }
}
