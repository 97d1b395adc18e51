/*
 * Dismiss callback for the device search dialog that, when no cast device is ready, clears the
 * current cast item and starts PlayerActivity with the chosen media item.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Intent;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.PlayerActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.VideoFragment;

public final class PlayerLaunchListener implements SearchDeviceDialog.DismissCallback {
    public final VideoFragment fragment;
    public final MediaItem item;

    public PlayerLaunchListener(VideoFragment fragment, MediaItem mediaItem) {
        this.fragment = fragment;
        this.item = mediaItem;
    }

    @Override
    public final void dismiss() {
        VideoFragment videoFragment = this.fragment;
        MediaItem mediaItem = this.item;
        videoFragment.getClass();
        // When a device is ready, nothing happens here; only the not-ready case launches the
        // player.
        if (!ConnectionManager.getInstance().isDeviceReady(videoFragment.getActivity())) {
            // currentCastItem is cleared before the player is started.
            AppUtils.currentCastItem = null;
            Intent intent = new Intent(videoFragment.context, PlayerActivity.class);
            // The item travels under the intent_player_bean key, so whatever reads this intent
            // must use the same key.
            intent.putExtra("intent_player_bean", mediaItem);
            videoFragment.context.startActivity(intent);
        }
    }
}
