package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.IOException;

/**
 * Thrown when a message cannot be parsed; keeps what was parsed so far.
 */
public class InvalidProtocolBufferException extends IOException {
    public MessageLite unfinishedMessage;

    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
