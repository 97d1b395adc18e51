package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Posted 2 s after a Roku TV's fast-forward key: presses play, so the TV leaves fast-forward and plays on at
 * normal speed.
 */
public final class RokuForwardReset implements Runnable {
    public static final RokuForwardReset INSTANCE = new RokuForwardReset();

    @Override
    public final void run() {
        if (ConnectionManager.getInstance().mediaControl != null) {
            ConnectionManager.getInstance().mediaControl.play(null);
        }
    }
}
