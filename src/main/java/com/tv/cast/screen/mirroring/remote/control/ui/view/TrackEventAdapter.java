package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.io.IOException;

/**
 * TrackEvent fields are 1 id, 2 received and optional 3 extra, followed by any retained unknown
 * fields.
 */
public final class TrackEventAdapter extends z21 {
    @Override
    public final int b(Object obj) {
        TrackEvent trackEvent = (TrackEvent) obj;
        int encodedSizeWithTag = z21.h.a(1, trackEvent.id) + 0 + z21.d.a(2, trackEvent.received);
        Long l = trackEvent.extra;
        return encodedSizeWithTag + (l != null ? z21.d.a(3, l) : 0) + trackEvent.unknownFields().size();
    }

    public TrackEventAdapter() {
        super(3, TrackEvent.class);
    }

    @Override
    public final void f(w31 protoWriter, Object obj) {
        TrackEvent trackEvent = (TrackEvent) obj;
        z21.h.e(protoWriter, 1, trackEvent.id);
        z21.d.e(protoWriter, 2, trackEvent.received);
        Long l = trackEvent.extra;
        if (l != null) {
            z21.d.e(protoWriter, 3, l);
        }
        protoWriter.a.h(trackEvent.unknownFields());
    }

    @Override
    public final Object d(m31 protoReader) {
        w31 protoWriter = null;
        long beginMessage = protoReader.d();
        String str = null;
        Long l = null;
        Long l2 = null;
        ProtoBuffer protoBuffer = null;
        while (true) {
            int nextTag = protoReader.g();
            if (nextTag == -1) {
                break;
            } else if (nextTag == 1) {
                // The id is length-prefixed: the length is read first, then that many bytes as a
                // string.
                long length = protoReader.a();
                str = protoReader.a.s(length);
            } else if (nextTag == 2) {
                l = protoReader.k();
            } else if (nextTag != 3) {
                // unknown field: keep it so it can be written back later
                int i = protoReader.h;
                // The unknown-field buffer is created lazily, so messages without unknown fields
                // allocate nothing for them.
                Object decode = z21.getAdapter(i).d(protoReader);
                if (protoWriter == null) {
                    protoBuffer = new ProtoBuffer();
                    protoWriter = new w31(protoBuffer);
                }
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    z21.getAdapter(i).e(protoWriter, nextTag, decode);
                } catch (IOException e) {
                    throw new AssertionError();
                }
            } else {
                l2 = protoReader.k();
            }
        }
        // Closes the message scope opened by d() before required fields are checked.
        protoReader.c(beginMessage);
        // id and received are required. If checkRequired returns, throw null still raises
        // NullPointerException, so no TrackEvent is ever built without them.
        if (str == null || l == null) {
            AppUtils.checkRequired(str, "id", l, "received");
            throw null;
        }
        Object obj = TrackEvent.Companion;
        BinaryPayload unknownFields;
        // Copies bytes from a clone so the original buffer is left unread. Without unknown fields,
        // the shared EMPTY payload is used.
        if (protoBuffer != null) {
            ProtoBuffer copy = protoBuffer.clone();
            Object payloadCompanion = BinaryPayload.Companion;
            byte[] bytes = copy.readByteArray();
            unknownFields = new BinaryPayload(bytes);
        } else {
            unknownFields = BinaryPayload.EMPTY;
        }
        return new TrackEvent(str, l, l2, unknownFields);
    }
}
