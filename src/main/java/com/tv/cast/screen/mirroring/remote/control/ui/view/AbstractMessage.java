package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Base of generated messages and their builders.
 */
public abstract class AbstractMessage implements MessageLite {
    public AbstractMessage() {
    }

    public AbstractMessage(Builder builder) {
    }

    /** Base of generated builders; keeps the unknown fields. */
    public abstract static class Builder extends AbstractMessageLite.Builder implements MessageLite.Builder {
        public UnknownFieldSet unknownFields = UnknownFieldSet.EMPTY;

        public abstract Builder cloneBuilder();

        public abstract Builder mergeFromMessage(AbstractMessage message);
    }
}
