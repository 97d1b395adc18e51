package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Thrown when a proto enum value is unknown.
 */
public class ProtoEnumException extends IllegalArgumentException {
    public ProtoEnumException(int value, Class type) {
        super("Unknown enum tag " + value + " for " + type);
    }
}
