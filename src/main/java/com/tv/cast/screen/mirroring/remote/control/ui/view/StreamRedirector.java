package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Holds the reconnect task last started by ConnectionManager.reconnect; reset forgets it before a
 * new one starts.
 */
public final class StreamRedirector {
    public static RedirectTask instance;

    public static void reset() {
        instance = null;
    }
}
