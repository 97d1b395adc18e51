package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Thrown when a message is built with required fields missing.
 */
public class UninitializedMessageException extends RuntimeException {
}
