/*
 * Declares the writer side of message coding: subclasses write nested messages and raw bytes, and
 * flush buffered output. The static helpers create a stream and size a message.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.IOException;

/**
 * Writes the fields of a message.
 */
public abstract class CodedOutputStream {
    public static CodedOutputStream newInstance(UnknownFieldSet.Builder output, int bufferSize) {
        return null;
    }

    public static int computeMessageSize(int fieldNumber, MessageLite message) {
        return 0;
    }

    public abstract void writeMessage(int fieldNumber, MessageLite message) throws IOException;

    public abstract void writeRawBytes(UnknownFieldSet bytes) throws IOException;

    public abstract void flush() throws IOException;
}
