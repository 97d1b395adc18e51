/*
 * Declares a parser that turns serialized protobuf data into a MessageType. Sources can be an
 * InputStream (plain or delimited), a ByteString, a CodedInputStream, a ByteBuffer, a whole byte
 * array or a slice of one. Every source comes in two forms, with and without an
 * ExtensionRegistryLite used for extension fields. Every method can throw the checked
 * InvalidProtocolBufferException, so callers must catch or declare it. The signatures match
 * protobuf's own Parser, whose naming makes the parseFrom methods the forms that check required
 * fields, and the parsePartialFrom methods the forms that return messages without that check.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;
import java.nio.ByteBuffer;

public interface MessageParser<MessageType> {

    /**
     * Delimited parsing is declared only for InputStream sources, in both the full and the partial
     * group.
     */
    MessageType parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException;

    MessageType parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parseFrom(ByteString data) throws InvalidProtocolBufferException;

    MessageType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parseFrom(CodedInputStream input) throws InvalidProtocolBufferException;

    MessageType parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parseFrom(InputStream input) throws InvalidProtocolBufferException;

    MessageType parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    /**
     * ByteBuffer is accepted only by the parseFrom family; there is no parsePartialFrom overload
     * for it.
     */
    MessageType parseFrom(ByteBuffer data) throws InvalidProtocolBufferException;

    MessageType parseFrom(ByteBuffer data,
                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parseFrom(byte[] data) throws InvalidProtocolBufferException;

    /**
     * off and len select a slice of data: parsing covers len bytes starting at index off rather
     * than the whole array.
     */
    MessageType parseFrom(byte[] data, int off, int len)
            throws InvalidProtocolBufferException;

    MessageType parseFrom(byte[] data, int off, int len,
                          ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    /**
     * The partial group repeats the full group source for source, except for ByteBuffer. A call
     * site can therefore switch between the two by name alone when its source is not a ByteBuffer.
     */
    MessageType parsePartialDelimitedFrom(InputStream input) throws InvalidProtocolBufferException;

    MessageType parsePartialDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parsePartialFrom(ByteString data) throws InvalidProtocolBufferException;

    MessageType parsePartialFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parsePartialFrom(CodedInputStream input) throws InvalidProtocolBufferException;

    MessageType parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parsePartialFrom(InputStream input) throws InvalidProtocolBufferException;

    MessageType parsePartialFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parsePartialFrom(byte[] data) throws InvalidProtocolBufferException;

    MessageType parsePartialFrom(byte[] data, int off, int len)
            throws InvalidProtocolBufferException;

    MessageType parsePartialFrom(byte[] data, int off, int len,
                                 ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;

    MessageType parsePartialFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException;
}
