package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The ad SDK's process-wide context holder; the lifecycle dispatcher checks it exists.
 */
public class AppContext {
    public static final AppContext instance = new AppContext();

    public static AppContext getInstance() {
        return instance;
    }
}
