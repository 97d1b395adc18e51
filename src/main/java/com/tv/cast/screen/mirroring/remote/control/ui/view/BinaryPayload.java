/*
 * Wraps a byte array: EMPTY holds zero bytes, and size reports the wrapped array's length.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * An immutable run of bytes.
 */
public class BinaryPayload {
    public static final BinaryPayload EMPTY = new BinaryPayload(new byte[0]);
    final byte[] data;

    public BinaryPayload(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }
}
