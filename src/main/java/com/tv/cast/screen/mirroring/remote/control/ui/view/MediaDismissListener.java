package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;

import java.util.Objects;

public final class MediaDismissListener implements SearchDeviceDialog.DismissCallback {
    public final MediaItem device;
    public final SearchDeviceDialog dialog;

    public MediaDismissListener(SearchDeviceDialog searchDeviceDialog, MediaItem mediaItem) {
        this.dialog = searchDeviceDialog;
        this.device = mediaItem;
    }

    @Override
    public final void dismiss() {
        SearchDeviceDialog searchDeviceDialog = this.dialog;
        MediaItem mediaItem = this.device;
        Objects.requireNonNull(searchDeviceDialog);
        // A null item leaves the dialog open.
        if (mediaItem != null) {
            // Image and audio only close the dialog; video is played first and then closed; any
            // other mime type leaves the dialog open.
            if (this.device.mimeType.startsWith("image") || this.device.mimeType.startsWith("audio")) {
                this.dialog.dismiss();
            } else if (this.device.mimeType.startsWith("video")) {
                AppUtils.castMedia(this.dialog.activity, this.device, true);
                this.dialog.dismiss();
            }
        }
    }
}
