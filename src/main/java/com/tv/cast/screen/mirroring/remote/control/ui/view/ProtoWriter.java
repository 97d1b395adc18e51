package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Writes a proto message.
 */
public class ProtoWriter {
    public final ProtoBuffer sink;

    public ProtoWriter(ProtoBuffer sink) {
        this.sink = sink;
    }

    /** The size of a varint32. */
    public static int varint32Size(int value) {
        return 0;
    }

    /** Writes a varint32. */
    public void writeVarint32(int value) {
    }
}
