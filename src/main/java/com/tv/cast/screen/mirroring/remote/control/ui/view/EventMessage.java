package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A message of the ad SDK: a type, the module it is for and its data.
 */
public class EventMessage {
    public String type;
    public MessageData data;

    public EventMessage(MessageData data) {
        this.data = data;
    }

    public EventMessage(String type, int moduleId, MessageData data) {
        this.type = type;
        this.data = data;
    }

    /** Hands the message to the SDK. */
    public void send() {
    }

    /** A reply carrying the data. */
    public EventMessage reply(MessageData data) {
        return new EventMessage(type, 0, data);
    }
}
