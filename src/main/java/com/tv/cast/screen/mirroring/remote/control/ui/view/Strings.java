package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Hidden-string helper of the banner ad code: (data, key) byte arrays, empty here. Decodes nothing
 * and traces nothing; answers an empty string.
 */
public final class Strings {
    private Strings() {
    }

    public static String trace(byte[] data, byte[] key) {
        return "";
    }
}
