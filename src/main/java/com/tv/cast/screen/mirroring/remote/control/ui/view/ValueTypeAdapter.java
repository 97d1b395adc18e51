package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class ValueTypeAdapter extends z21 {
    public ValueTypeAdapter() {
        super(1, RewardSourceType.class);
    }

    @Override
    public final int computeHash(Object obj) {
        return w31.a(((RewardSourceType) ((Marker) obj)).code);
    }

    @Override
    public final Object readValue(m31 protoReader) {
        int readTag = protoReader.j();
        // Codes 0 to 3 map to APP, CAMPAIGN, CUSTOM and USAGES; any other code yields null and
        // throws below.
        RewardSourceType rewardSourceType = readTag != 0 ? readTag != 1 ? readTag != 2 ? readTag != 3 ? null : RewardSourceType.USAGES : RewardSourceType.CUSTOM : RewardSourceType.CAMPAIGN : RewardSourceType.APP;
        if (rewardSourceType != null) {
            return rewardSourceType;
        }
        // Unknown codes are rejected rather than mapped to a default.
        throw new ProtoEnumException(readTag, this.k);
    }

    @Override
    public final void writeValue(w31 protoWriter, Object obj) {
        // Writes the same code that readValue maps back.
        protoWriter.c(((RewardSourceType) ((Marker) obj)).code);
    }
}
