/*
 * Protobuf adapter for TrackEvent: field 1 is the string id, field 2 the int64 received, field 3
 * an optional int64 extra. Fields with other tags are kept as raw bytes and written back after the
 * known fields. encodedSize and encode must cover the same fields, or the size written ahead of a
 * nested message will not match its bytes.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class TrackEventAdapter extends ProtoAdapter {
    @Override
    public final int encodedSize(Object obj) {
        TrackEvent trackEvent = (TrackEvent) obj;
        // Size of the two required fields, each including its tag.
        int encodedSizeWithTag = ProtoAdapter.STRING.encodedSizeWithTag(1, trackEvent.id) + ProtoAdapter.INT64.encodedSizeWithTag(2, trackEvent.received);
        Long extra = trackEvent.extra;
        // A null extra adds nothing, matching encode, which skips field 3.
        return encodedSizeWithTag + (extra != null ? ProtoAdapter.INT64.encodedSizeWithTag(3, extra) : 0) + trackEvent.unknownFields().size();
    }

    public TrackEventAdapter() {
        super(3, TrackEvent.class);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        TrackEvent trackEvent = (TrackEvent) obj;
        ProtoAdapter.STRING.encodeWithTag(protoWriter, 1, trackEvent.id);
        ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, trackEvent.received);
        Long extra = trackEvent.extra;
        if (extra != null) {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 3, extra);
        }
        // Preserved unknown-field bytes are copied as-is after the known fields.
        protoWriter.sink.write(trackEvent.unknownFields());
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        // The writer and buffer for unknown fields are created lazily, only when the first unknown
        // tag appears.
        ProtoWriter protoWriter = null;
        long token = protoReader.beginMessage();
        String id = null;
        Long received = null;
        Long extra = null;
        ProtoBuffer protoBuffer = null;
        while (true) {
            int nextTag = protoReader.nextTag();
            // -1 marks the end of this message's fields.
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // The id is length-delimited: its byte length is read first, then that many bytes
                // are decoded as UTF-8.
                long length = protoReader.readLength();
                id = protoReader.source.readUtf8(length);
            } else if (nextTag == 2) {
                received = protoReader.readVarint64();
            } else if (nextTag != 3) {
                // unknown field: keep it so it can be written back later
                int fieldEncoding = protoReader.lastFieldEncoding;
                // The value is decoded with the adapter for its wire encoding and re-encoded under
                // its original tag, so it round-trips unchanged.
                Object value = ProtoAdapter.getAdapter(fieldEncoding).decode(protoReader);
                if (protoWriter == null) {
                    protoBuffer = new ProtoBuffer();
                    protoWriter = new ProtoWriter(protoBuffer);
                }
                ProtoAdapter.getAdapter(fieldEncoding).encodeWithTag(protoWriter, nextTag, value);
            } else {
                extra = protoReader.readVarint64();
            }
        }
        // Closes the message scope opened by beginMessage() before required fields are checked.
        protoReader.endMessage(token);
        // id and received are required; a message missing either is reported through
        // AppUtils.checkRequired.
        if (id == null || received == null) {
            AppUtils.checkRequired(id, "id", received, "received");
            throw null;
        }
        BinaryPayload unknownFields;
        // The bytes are read from a clone, so the buffer itself stays untouched.
        if (protoBuffer != null) {
            ProtoBuffer copy = protoBuffer.clone();
            byte[] bytes = copy.readByteArray();
            unknownFields = new BinaryPayload(bytes);
        } else {
            unknownFields = BinaryPayload.EMPTY;
        }
        return new TrackEvent(id, received, extra, unknownFields);
    }
}
