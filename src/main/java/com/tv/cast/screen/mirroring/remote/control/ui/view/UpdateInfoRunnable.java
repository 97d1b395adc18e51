package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.CastControllerActivity;

/**
 * Shows a Roku TV's polled position and duration on the remote, on the main thread, through the
 * same listeners that other TVs answer.
 */
public final class UpdateInfoRunnable implements Runnable {
    public final CastControllerActivity activity;
    public final RokuMediaResult result;

    public UpdateInfoRunnable(CastControllerActivity castControllerActivity, RokuMediaResult rokuMediaResult) {
        this.activity = castControllerActivity;
        this.result = rokuMediaResult;
    }

    @Override
    public final void run() {
        activity.durationListener.onSuccess(Long.parseLong(result.duration));
        activity.positionListener.onSuccess(Long.parseLong(result.position));
    }
}
