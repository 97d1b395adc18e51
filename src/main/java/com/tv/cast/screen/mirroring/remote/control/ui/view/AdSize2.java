/*
 * Holds a mutable width and height pair, with four preset sizes built once as shared static
 * instances.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class AdSize2 {
    public static final AdSize2 BANNER = new AdSize2(320, 50);
    public static final AdSize2 LEADERBOARD = new AdSize2(728, 90);
    public static final AdSize2 MEDIUM_RECTANGLE = new AdSize2(300, 250);
    public static final AdSize2 WIDE_SKYSCRAPER = new AdSize2(160, 600);
    /**
     * Public and non-final, so changing a preset's field changes it for every holder of that
     * preset.
     */
    public int width;
    public int height;

    public AdSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
