/*
 * A protobuf adapter that writes RewardSourceType as its varint code. decode maps 0 to APP, 1 to
 * CAMPAIGN, 2 to CUSTOM and 3 to USAGES.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class ValueTypeAdapter extends ProtoAdapter {
    public ValueTypeAdapter() {
        super(1, RewardSourceType.class);
    }

    @Override
    public final int encodedSize(Object obj) {
        // The size is the varint length of the code, which is the number encode writes.
        return ProtoWriter.varint32Size(((RewardSourceType) obj).code);
    }

    @Override
    public final Object decode(ProtoReader protoReader) {
        int code = protoReader.readVarint32();
        RewardSourceType rewardSourceType = code != 0 ? code != 1 ? code != 2 ? code != 3 ? null : RewardSourceType.USAGES : RewardSourceType.CUSTOM : RewardSourceType.CAMPAIGN : RewardSourceType.APP;
        // Any other code, e.g. 7, leaves null and raises ProtoEnumException carrying the code and
        // the adapter's type.
        if (rewardSourceType != null) {
            return rewardSourceType;
        }
        throw new ProtoEnumException(code, this.type);
    }

    @Override
    public final void encode(ProtoWriter protoWriter, Object obj) {
        // Writes the same code that decode maps back.
        protoWriter.writeVarint32(((RewardSourceType) obj).code);
    }
}
