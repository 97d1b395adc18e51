package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Takes the size a target reports.
 */
public interface SizeCallbackHost {
    void onSizeReady(int width, int height);
}
