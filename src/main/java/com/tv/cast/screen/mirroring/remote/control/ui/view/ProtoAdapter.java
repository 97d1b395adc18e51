package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A proto adapter; subclasses override the members they use.
 */
public abstract class ProtoAdapter {
    public static ProtoAdapter INT64;
    public static ProtoAdapter STRING;
    public final Class type;

    public ProtoAdapter(int fieldEncoding, Class type) {
        this.type = type;
    }

    /** The adapter of a field encoding. */
    public static ProtoAdapter getAdapter(int fieldEncoding) {
        return null;
    }

    /** The size of the field with its tag. */
    public int encodedSizeWithTag(int tag, Object value) {
        return 0;
    }

    /** The size of the value. */
    public int encodedSize(Object value) {
        return 0;
    }

    public Object decode(ProtoReader reader) {
        return null;
    }

    /** Writes the field with its tag. */
    public void encodeWithTag(ProtoWriter writer, int tag, Object value) {
    }

    public void encode(ProtoWriter writer, Object value) {
    }
}
