/*
 * Read contract over a byte source: typed reads of ints, longs, bytes, strings and payloads, plus
 * skip, an end check and require.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.EOFException;
import java.io.IOException;

public interface BufferedByteSource extends ReadableSource {
    int readInt();

    BinaryPayload readPayload(long byteCount);

    long readLong();

    void skip(long byteCount) throws IOException;

    boolean exhausted() throws IOException;

    byte readByte();

    String readString(long byteCount);

    void require(long byteCount) throws EOFException;
}
