package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** Told once when the splash may hand over to the main screen. */
public interface SplashListener {
    void onFinish();
}
