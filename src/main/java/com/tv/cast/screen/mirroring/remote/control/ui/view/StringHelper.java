package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * String building helpers.
 */
public final class StringHelper {
    /** A new builder that starts with the text. */
    public static StringBuilder builderWith(String text) {
        return new StringBuilder(text);
    }

    /** Appends the text and the char to the builder and returns the whole. */
    public static String appendChar(StringBuilder builder, String text, char c) {
        return builder.append(text).append(c).toString();
    }
}
