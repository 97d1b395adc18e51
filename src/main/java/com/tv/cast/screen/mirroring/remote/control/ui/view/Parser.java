/*
 * Turns a coded input stream into a message of type T, using an extension registry.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Parses messages.
 */
public interface Parser<T> {
    T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;
}
