package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.IOException;

/**
 * A message: written, sized, checked and turned into a builder.
 */
public interface MessageLite {
    void writeTo(CodedOutputStream output) throws IOException;

    int getSerializedSize();

    boolean isInitialized();

    Builder newBuilderForType();

    Builder toBuilder();

    /** Builds a message. */
    interface Builder {
        Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException;

        MessageLite build();
    }
}
