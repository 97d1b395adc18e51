/*
 * Chainable builder interface: each setter returns the builder, so tag, label, size, timestamp and
 * unknown fields fit one expression.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface MessageBuilder extends BaseBuilder {
    MessageBuilder setTag(int i);

    MessageBuilder setLabel(String str);

    MessageBuilder setSize(int i);

    MessageBuilder setTimestamp(long j);

    MessageBuilder setUnknownFields(BinaryPayload binaryPayload);
}
