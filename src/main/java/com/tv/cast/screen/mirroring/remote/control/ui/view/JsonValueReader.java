package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Reads JSON values one by one.
 */
public interface JsonValueReader {
    /** Consumes a JSON null and returns true, or returns false at any other value. */
    boolean skipIfNull();

    boolean hasNext();

    String nextName();

    String nextString();

    int nextInt();

    void skipValue();
}
