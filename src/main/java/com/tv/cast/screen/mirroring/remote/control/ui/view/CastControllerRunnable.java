/*
 * Wraps a CastControllerActivity so its onPostedRun can be passed anywhere a Runnable is accepted,
 * such as a handler post.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.CastControllerActivity;

public final class CastControllerRunnable implements Runnable {
    public final CastControllerActivity activity;

    public CastControllerRunnable(CastControllerActivity castControllerActivity) {
        this.activity = castControllerActivity;
    }

    @Override
    public final void run() {
        this.activity.onPostedRun();
    }
}
