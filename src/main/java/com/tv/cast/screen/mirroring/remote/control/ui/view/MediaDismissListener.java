/*
 * Handles the search-device dialog's dismiss callback according to the held media's mime type.
 * Images and audio just close the dialog; video is cast with the dialog's activity first and then
 * the dialog closes.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;

import java.util.Objects;

public final class MediaDismissListener implements SearchDeviceDialog.DismissCallback {
    public final MediaItem media;
    public final SearchDeviceDialog dialog;

    public MediaDismissListener(SearchDeviceDialog searchDeviceDialog, MediaItem mediaItem) {
        this.dialog = searchDeviceDialog;
        this.media = mediaItem;
    }

    @Override
    public final void dismiss() {
        Objects.requireNonNull(dialog);
        // With no media, or a mime type starting with none of image, audio or video, the dialog
        // stays open.
        if (media != null) {
            if (this.media.mimeType.startsWith("image") || this.media.mimeType.startsWith("audio")) {
                this.dialog.dismiss();
            } else if (this.media.mimeType.startsWith("video")) {
                AppUtils.castMedia(this.dialog.activity, this.media, true);
                this.dialog.dismiss();
            }
        }
    }
}
