package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A JsonValueReader over a stream of tokens.
 */
public abstract class JsonStreamReader implements JsonValueReader {
    /** Consumes the next token, which must be of the kind (3 begins an object, 4 ends it). */
    public abstract void expect(int kind);
}
