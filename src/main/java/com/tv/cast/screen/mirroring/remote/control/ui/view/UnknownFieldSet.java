package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The bytes of the fields a message did not know.
 */
public abstract class UnknownFieldSet {
    public static UnknownFieldSet EMPTY;

    public static Builder newBuilder() {
        return null;
    }

    public abstract int size();

    public abstract UnknownFieldSet concat(UnknownFieldSet other);

    /** Collects unknown fields. */
    public abstract static class Builder {
        public abstract UnknownFieldSet build();
    }
}
