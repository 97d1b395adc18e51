package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Hidden-string helper of the app-open ad code: (data, key) byte arrays, empty here. Decodes
 * nothing and logs nothing; answers an empty string.
 */
public final class Logger {
    private Logger() {
    }

    public static String log(byte[] data, byte[] key) {
        return "";
    }
}
