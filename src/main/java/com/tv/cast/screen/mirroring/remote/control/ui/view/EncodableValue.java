package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.IOException;

/**
 * A value that encodes itself.
 */
public abstract class EncodableValue {
    /** Converts a plain object to a value. */
    public static EncodableValue of(Object object) {
        return null;
    }

    public void encodeTo(ValueEncoder encoder) {
    }

    public abstract void writeTo(ValueEncoder encoder) throws IOException;

    public abstract EncodableValue deepCopy();
}
