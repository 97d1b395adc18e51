package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Hidden-string debug print of the splash: (data, key) byte arrays, empty here. Prints nothing.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void print(byte[] data, byte[] key) {
    }
}
