package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Writes a proto message (obfuscated name kept from the library).
 */
public class w31 {
    public final ProtoBuffer a;

    public w31(ProtoBuffer sink) {
        this.a = sink;
    }

    /** The size of a varint32. */
    public static int a(int value) {
        return 0;
    }

    /** Writes a varint32. */
    public void c(int value) {
    }
}
