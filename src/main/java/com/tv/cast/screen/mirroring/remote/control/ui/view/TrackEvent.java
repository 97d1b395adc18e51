package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A tracking event: its id, when it was received and an optional extra.
 */
public class TrackEvent {
    public final String id;
    public final Long received;
    public final Long extra;
    private final BinaryPayload unknownFields;

    public TrackEvent(String id, Long received, Long extra, BinaryPayload unknownFields) {
        this.id = id;
        this.received = received;
        this.extra = extra;
        this.unknownFields = unknownFields;
    }

    public BinaryPayload unknownFields() {
        return unknownFields;
    }
}
