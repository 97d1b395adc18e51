package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Hidden-string helper: (data, key) byte arrays, empty here. Decodes nothing; answers an empty
 * string.
 */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
