package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** The splash's default wait for its ad, in ms. */
public final class LoadingTimeout {
    public static int defaultValue = 5000;

    private LoadingTimeout() {
    }
}
