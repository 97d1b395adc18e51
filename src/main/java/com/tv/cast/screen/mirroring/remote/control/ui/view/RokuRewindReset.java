package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Posted 2 s after a Roku TV's rewind key: presses play, so the TV leaves rewind and plays on at
 * normal speed.
 */
public final class RokuRewindReset implements Runnable {
    public static final RokuRewindReset INSTANCE = new RokuRewindReset();

    @Override
    public final void run() {
        if (ConnectionManager.getInstance().mediaControl != null) {
            ConnectionManager.getInstance().mediaControl.play(null);
        }
    }
}
