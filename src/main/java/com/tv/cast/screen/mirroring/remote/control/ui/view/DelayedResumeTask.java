package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.CastControllerActivity;

/**
 * Cast command 2, run by the remote 500 ms after it opens: toggles play and pause.
 */
public final class DelayedResumeTask implements Runnable {
    public final CastControllerActivity activity;

    public DelayedResumeTask(CastControllerActivity castControllerActivity) {
        this.activity = castControllerActivity;
    }

    @Override
    public final void run() {
        this.activity.togglePlayPause();
    }
}
