package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A buffer of bytes that proto readers and writers use: written at the end, read from the front.
 */
public class ProtoBuffer {
    private byte[] data = new byte[0];

    @Override
    public ProtoBuffer clone() {
        ProtoBuffer copy = new ProtoBuffer();
        copy.data = data.clone();
        return copy;
    }

    /** Reads all the bytes. */
    public byte[] readByteArray() {
        byte[] all = data;
        data = new byte[0];
        return all;
    }

    /** Writes the bytes. */
    public void write(BinaryPayload bytes) {
        byte[] joined = Arrays.copyOf(data, data.length + bytes.data.length);
        System.arraycopy(bytes.data, 0, joined, data.length, bytes.data.length);
        data = joined;
    }

    /** Reads a UTF-8 string of the byte count. */
    public String readUtf8(long byteCount) {
        int n = (int) byteCount;
        String text = new String(data, 0, n, StandardCharsets.UTF_8);
        data = Arrays.copyOfRange(data, n, data.length);
        return text;
    }
}
