/*
 * Declares only the builder contract that messages share.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.IOException;

/**
 * Base of messages.
 */
public abstract class AbstractMessageLite {
    /** Base of builders. */
    public abstract static class Builder {
        /**
         * Reads fields from the coded stream into this builder, using the extension registry; a
         * read failure throws IOException.
         */
        public abstract Builder mergeFromCoded(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException;
    }
}
