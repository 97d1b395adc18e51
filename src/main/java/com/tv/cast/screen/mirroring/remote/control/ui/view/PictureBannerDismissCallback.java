package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.PictureBannerActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;

/**
 * Runs when the viewer's device picker closes: a slideshow that opened or halted for the picker
 * (restartAfterPicker) starts again, and with a device ready the shown photo goes to the TV.
 */
public final class PictureBannerDismissCallback implements SearchDeviceDialog.DismissCallback {
    public final PictureBannerActivity activity;

    public PictureBannerDismissCallback(PictureBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dismiss() {
        if (activity.restartAfterPicker) {
            activity.restartAfterPicker = false;
            activity.setSlideshowState(true);
        }
        if (ConnectionManager.getInstance().isDeviceReady(activity)) {
            Analytics.logEvent("cast_picture");
            AppUtils.castPicture(activity, activity.pictures, activity.currentIndex);
        } else {
            AppUtils.currentCastItem = null;
        }
    }
}
