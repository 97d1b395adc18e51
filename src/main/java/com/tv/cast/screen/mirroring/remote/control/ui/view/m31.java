package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Reads a proto message (obfuscated name kept from the library).
 */
public abstract class m31 {
    public ProtoBuffer a;
    /** The field encoding of the last tag. */
    public int h;

    /** Reads a length. */
    public abstract long a();

    /** Ends the message begun with the token. */
    public abstract void c(long token);

    /** Begins a message; returns its token. */
    public abstract long d();

    /** The next tag, -1 at the end. */
    public abstract int g();

    /** Reads a varint32. */
    public abstract int j();

    /** Reads a varint64. */
    public abstract Long k();
}
