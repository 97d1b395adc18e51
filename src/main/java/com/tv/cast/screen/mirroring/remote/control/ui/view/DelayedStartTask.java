package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.CastControllerActivity;

/**
 * Cast command 1, run by the remote 500 ms after it opens: goes back 15 s.
 */
public final class DelayedStartTask implements Runnable {
    public final CastControllerActivity activity;

    public DelayedStartTask(CastControllerActivity castControllerActivity) {
        this.activity = castControllerActivity;
    }

    @Override
    public final void run() {
        this.activity.seekBackward();
    }
}
