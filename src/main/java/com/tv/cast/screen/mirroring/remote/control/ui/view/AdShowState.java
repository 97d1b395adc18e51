package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** Show state of the current full-screen ad (4 and 5: showing); loads wait while it shows. */
public final class AdShowState {
    public static int state;

    private AdShowState() {
    }
}
