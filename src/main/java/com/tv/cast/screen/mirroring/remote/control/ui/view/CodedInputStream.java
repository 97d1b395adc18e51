package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.IOException;

/**
 * Reads the fields of a message.
 */
public abstract class CodedInputStream {
    public abstract int readTag() throws IOException;

    public abstract <T> T readMessage(Parser<T> parser, ExtensionRegistryLite extensionRegistry) throws IOException;

    /** Skips the field of the tag, copying it to the output; false at the end of a group. */
    public abstract boolean skipField(int tag, CodedOutputStream output) throws IOException;
}
