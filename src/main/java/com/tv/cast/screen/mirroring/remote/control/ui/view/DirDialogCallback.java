package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Intent;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.PictureBannerActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.DirPhotoDetailsFragment;

/**
 * Runs when the device picker opened by a folder's slideshow button closes: with a device ready
 * the slideshow (already posted as a sticky SlideshowEvent) opens, otherwise the waiting photo is
 * dropped.
 */
public final class DirDialogCallback implements SearchDeviceDialog.DismissCallback {
    public final DirPhotoDetailsFragment fragment;

    public DirDialogCallback(DirPhotoDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void dismiss() {
        if (fragment.activity != null && ConnectionManager.getInstance().isDeviceReady(fragment.activity)) {
            Analytics.logEvent("cast_slideshow_file");
            fragment.startActivityForResult(new Intent(fragment.activity, PictureBannerActivity.class), 596);
        } else {
            AppUtils.currentCastItem = null;
        }
    }
}
