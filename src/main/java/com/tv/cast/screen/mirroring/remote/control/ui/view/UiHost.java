package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A screen that sets up its own system bars (e.g. the splash hides them).
 */
public interface UiHost {
    void setupSystemUi();
}
