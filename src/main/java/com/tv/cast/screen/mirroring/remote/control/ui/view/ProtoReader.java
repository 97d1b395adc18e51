package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Reads a proto message.
 */
public abstract class ProtoReader {
    public ProtoBuffer source;
    /** The field encoding of the last tag. */
    public int lastFieldEncoding;

    /** Reads a length. */
    public abstract long readLength();

    /** Ends the message begun with the token. */
    public abstract void endMessage(long token);

    /** Begins a message; returns its token. */
    public abstract long beginMessage();

    /** The next tag, -1 at the end. */
    public abstract int nextTag();

    /** Reads a varint32. */
    public abstract int readVarint32();

    /** Reads a varint64. */
    public abstract Long readVarint64();
}
