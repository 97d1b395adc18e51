/*
 * Reward source kinds, each carrying a fixed integer code from 0 to 3 in declaration order.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public enum RewardSourceType implements Marker {
    APP(0),
    CAMPAIGN(1),
    CUSTOM(2),
    USAGES(3);

    public static final ValueTypeAdapter LOOKUP = new ValueTypeAdapter();

    private RewardSourceType(int code) {
        this.code = code;
    }

    public final int code;
}
