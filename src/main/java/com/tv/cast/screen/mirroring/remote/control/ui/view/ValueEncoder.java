/*
 * Declares writing a header, turning a value into bytes and writing those bytes; implementations
 * choose the format.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.IOException;

/**
 * Encodes values.
 */
public interface ValueEncoder {
    void writeTypeAndLength(int type, int length) throws IOException;

    byte[] encode(EncodableValue value);

    void writeEncoded(byte[] encoded) throws IOException;
}
