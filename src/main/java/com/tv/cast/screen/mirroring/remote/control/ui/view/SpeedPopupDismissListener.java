package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.widget.PopupWindow;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.PlayerVideoControllerImp;

/**
 * When the speed list closes, the controls start their 5 s countdown again (opening it stopped
 * the countdown); paused controls stay on screen, as elsewhere in the controller.
 */
public final class SpeedPopupDismissListener implements PopupWindow.OnDismissListener {
    public final PlayerVideoControllerImp controller;

    public SpeedPopupDismissListener(PlayerVideoControllerImp controller) {
        this.controller = controller;
    }

    @Override
    public void onDismiss() {
        if (!controller.videoPlayer.isPaused() && !controller.videoPlayer.isBufferingPaused()) {
            controller.startHideTimer();
        }
    }
}
