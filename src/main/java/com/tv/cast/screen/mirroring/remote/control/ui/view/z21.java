package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A proto adapter (obfuscated name kept from the library); subclasses override the members they use.
 */
public abstract class z21 {
    public static z21 d;
    public static z21 h;
    public final Class k;

    public z21(int fieldEncoding, Class type) {
        this.k = type;
    }

    /** The adapter of a field encoding. */
    public static z21 getAdapter(int fieldEncoding) {
        return null;
    }

    /** The size of the field with its tag. */
    public int a(int tag, Object value) {
        return 0;
    }

    /** The size of the value. */
    public int b(Object value) {
        return 0;
    }

    public int computeHash(Object value) {
        return 0;
    }

    public Object d(m31 reader) {
        return null;
    }

    /** Writes the field with its tag. */
    public void e(w31 writer, int tag, Object value) {
    }

    public void f(w31 writer, Object value) {
    }

    public Object readValue(m31 reader) {
        return null;
    }

    public void writeValue(w31 writer, Object value) {
    }
}
