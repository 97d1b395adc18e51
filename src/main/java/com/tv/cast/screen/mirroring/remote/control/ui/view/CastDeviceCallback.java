package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;

/**
 * Runs when the device picker closes: the picker's own code has already cast the waiting web
 * video to the chosen device; with no device ready the waiting video is dropped.
 */
public final class CastDeviceCallback implements SearchDeviceDialog.DismissCallback {
    public final Activity activity;
    public final MediaItem video;

    public CastDeviceCallback(Activity activity, MediaItem video) {
        this.activity = activity;
        this.video = video;
    }

    @Override
    public final void dismiss() {
        if (!ConnectionManager.getInstance().isDeviceReady(activity)) {
            AppUtils.currentCastItem = null;
        }
    }
}
