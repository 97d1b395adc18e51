/*
 * Implements a protocol buffer message with one repeated message field, number 1, holding Item
 * entries, and keeps any unknown fields it reads. Parsing goes through the static PARSER, which
 * runs the stream constructor. The Builder gathers items by merging messages: it shares a list
 * until it has to append, then copies it, and bit 0 of bitField0 marks a list the builder owns.
 * buildPartial freezes an owned list and hands it to the new message. Serializing first computes
 * and caches the total size, then writes each item and the unknown bytes.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RepeatedMessage
  extends AbstractMessage
  implements RepeatedMessageOrBuilder {
    public static Parser<RepeatedMessage> PARSER;
    public static final RepeatedMessage DEFAULT_INSTANCE;
    /**
     * Tri-state cache: -1 means not yet checked, 1 initialized, 0 not initialized.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not computed; the cache is never reset, so items_ must not change once the size has
     * been read.
     */
    public int memoizedSerializedSize = -1;
    public final UnknownFieldSet unknownFields;
    public List<Item> items_;

    static {
        PARSER = new AbstractParser<RepeatedMessage>() {
            @Override
            public RepeatedMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new RepeatedMessage(input, extensionRegistry, null);
            }
        };
        DEFAULT_INSTANCE = new RepeatedMessage();
        // The no-argument constructor leaves items_ null, so the default instance gets an empty
        // list here.
        DEFAULT_INSTANCE.items_ = Collections.emptyList();
    }

    public RepeatedMessage(AbstractMessage.Builder builder, ConstructorMarker marker) {
        super(builder);
        this.unknownFields = builder.unknownFields;
    }

    public RepeatedMessage() {
        this.unknownFields = UnknownFieldSet.EMPTY;
    }

    public RepeatedMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry, ConstructorMarker marker) throws InvalidProtocolBufferException {
        this.items_ = Collections.emptyList();
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        // Unknown fields are copied into this output, which writes into unknownFieldsBuilder.
        CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFieldsBuilder, 1);
        boolean done = false;
        int mutableBits = 0;
        try {
            while (!done) {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 =
                        // 10.
                        if (tag == 10) {
                            // The first item replaces the shared empty list with a fresh
                            // ArrayList, and the bit stops later items from allocating again.
                            if ((mutableBits & 0x1) != 1) {
                                this.items_ = new ArrayList<>();
                                mutableBits |= 0x1;
                            }
                            this.items_.add(input.readMessage(Item.PARSER, extensionRegistry));
                            continue;
                        }
                        // Other tags are preserved as unknown fields; tag 0 (end of input) or a
                        // skipField result of false ends the loop.
                        if (input.skipField(tag, unknownFieldsOutput)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached so Builder.parseAndMerge can keep
                    // whatever was read before the error.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e) {
                    InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage());
                    exception.unfinishedMessage = this;
                    throw exception;
                }
            }
        } finally {
            // Runs on success and on failure alike, so even an unfinished message has a frozen
            // items list and built unknown fields.
            if ((mutableBits & 0x1) == 1) {
                this.items_ = Collections.unmodifiableList(this.items_);
            }
            try {
                unknownFieldsOutput.flush();
            } catch (IOException ignored) {
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
            }
        }
    }

    public static Builder newBuilder(RepeatedMessage message) {
        Builder builder = new Builder();
        builder.mergeFromRepeated(message);
        return builder;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first caches the nested sizes that writeMessage needs for each length
        // prefix.
        getSerializedSize();
        for (int i = 0; i < this.items_.size(); i++) {
            output.writeMessage(1, this.items_.get(i));
        }
        output.writeRawBytes(this.unknownFields);
    }

    public Builder toBuilderCopy() {
        return newBuilder(this);
    }

    @Override
    public int getSerializedSize() {
        int i = this.memoizedSerializedSize;
        if (i != -1) return i;
        int j = 0;
        for (i = 0; i < this.items_.size(); i++) {
            // computeMessageSize counts the tag, the length prefix and the item body.
            j += CodedOutputStream.computeMessageSize(1, this.items_.get(i));
        }
        i = j + this.unknownFields.size();
        this.memoizedSerializedSize = i;
        return i;
    }

    @Override
    public final boolean isInitialized() {
        int i = this.memoizedIsInitialized;
        if (i == 1) return true;
        if (i == 0) return false;
        // There are no required fields, so the first check always records and returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        return new Builder();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        return newBuilder(this);
    }

    public static final class Builder
            extends AbstractMessage.Builder
            implements RepeatedMessageOrBuilder {
        /**
         * Bit 0x1 set means items_ is a private mutable ArrayList; clear means it may be shared or
         * unmodifiable and must be copied before adding.
         */
        public int bitField0;
        public List<Item> items_ = Collections.emptyList();

        @Override
        public MessageLite.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            parseAndMerge(input, extensionRegistry);
            return this;
        }

        @Override
        public MessageLite build() {
            RepeatedMessage message = buildPartial();
            if (!message.isInitialized()) {
                throw new UninitializedMessageException();
            }
            return message;
        }

        @Override
        public AbstractMessageLite.Builder mergeFromCoded(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            parseAndMerge(input, extensionRegistry);
            return this;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            builder.mergeFromRepeated(buildPartial());
            return builder;
        }

        @Override
        public AbstractMessage.Builder cloneBuilder() {
            Builder builder = new Builder();
            builder.mergeFromRepeated(buildPartial());
            return builder;
        }

        @Override
        public AbstractMessage.Builder mergeFromMessage(AbstractMessage message) {
            mergeFromRepeated((RepeatedMessage) message);
            return this;
        }

        public RepeatedMessage buildPartial() {
            RepeatedMessage message = new RepeatedMessage(this, null);
            if ((this.bitField0 & 0x1) == 1) {
                // The bit is cleared after freezing, so a later merge copies the list instead of
                // changing the list now held by the message.
                this.items_ = Collections.unmodifiableList(this.items_);
                this.bitField0 &= ~0x1;
            }
            message.items_ = this.items_;
            return message;
        }

        public Builder mergeFromRepeated(RepeatedMessage message) {
            // Identity check only; an equal but different empty message still goes through the
            // merge.
            if (message == RepeatedMessage.DEFAULT_INSTANCE) {
                return this;
            }
            if (!message.items_.isEmpty()) {
                // An empty builder adopts the incoming list without copying. For example, with
                // builder [a] and incoming [b, c], the bit is clear, so [a] is copied into a new
                // ArrayList, the bit is set, and addAll gives [a, b, c].
                if (this.items_.isEmpty()) {
                    this.items_ = message.items_;
                    this.bitField0 &= ~0x1;
                } else {
                    if ((this.bitField0 & 0x1) != 1) {
                        this.items_ = new ArrayList<>(this.items_);
                        this.bitField0 |= 0x1;
                    }
                    this.items_.addAll(message.items_);
                }
            }
            // Unknown fields are concatenated even when the incoming message has no items.
            unknownFields = unknownFields.concat(message.unknownFields);
            return this;
        }

        /**
         * If parsing fails, whatever the unfinished message holds is merged into this builder
         * before the exception is rethrown.
         */
        public Builder parseAndMerge(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            RepeatedMessage unfinished = null;
            RepeatedMessage parsed;
            try {
                try {
                    parsed = RepeatedMessage.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (RepeatedMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable e) {
                if (unfinished != null) {
                    mergeFromRepeated(unfinished);
                }
                throw e;
            }
            if (parsed != null) {
                mergeFromRepeated(parsed);
            }
            return this;
        }
    }
}
