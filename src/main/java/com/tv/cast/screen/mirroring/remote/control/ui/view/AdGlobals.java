package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** Global ad switches: {@link #isBlocked} stops full-screen ads from showing. */
public final class AdGlobals {
    public static boolean isBlocked;

    private AdGlobals() {
    }
}
