package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A message of a type, handed to a ResultListener.
 */
public class MessageEvent {
    public MessageEvent(String type, String message) {
    }
}
