package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.InputStream;
import java.nio.ByteBuffer;

public interface MessageParser<MessageType> {

    MessageType parseDelimitedFrom(InputStream input) throws InvalidProtoException;

    MessageType parseDelimitedFrom(InputStream input, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;

    MessageType parseFrom(ProtoBytes data) throws InvalidProtoException;

    MessageType parseFrom(ProtoBytes data, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;

    MessageType parseFrom(ProtoInput input) throws InvalidProtoException;

    MessageType parseFrom(ProtoInput input, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;

    MessageType parseFrom(InputStream input) throws InvalidProtoException;

    MessageType parseFrom(InputStream input, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;

    MessageType parseFrom(ByteBuffer data) throws InvalidProtoException;

    MessageType parseFrom(ByteBuffer data,
                          ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;

    MessageType parseFrom(byte[] data) throws InvalidProtoException;

    MessageType parseFrom(byte[] data, int off, int len)
            throws InvalidProtoException;

    MessageType parseFrom(byte[] data, int off, int len,
                          ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;

    MessageType parseFrom(byte[] data, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;


    MessageType parsePartialDelimitedFrom(InputStream input) throws InvalidProtoException;

    MessageType parsePartialDelimitedFrom(InputStream input, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;

    MessageType parsePartialFrom(ProtoBytes data) throws InvalidProtoException;

    MessageType parsePartialFrom(ProtoBytes data, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;

    MessageType parsePartialFrom(ProtoInput input) throws InvalidProtoException;

    MessageType parsePartialFrom(ProtoInput input, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;

    MessageType parsePartialFrom(InputStream input) throws InvalidProtoException;

    MessageType parsePartialFrom(InputStream input, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;

    MessageType parsePartialFrom(byte[] data) throws InvalidProtoException;

    MessageType parsePartialFrom(byte[] data, int off, int len)
            throws InvalidProtoException;

    MessageType parsePartialFrom(byte[] data, int off, int len,
                                 ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;

    MessageType parsePartialFrom(byte[] data, ProtoExtensionRegistry extensionRegistry)
            throws InvalidProtoException;
}
