package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * One shortcut of the browser home grid: its icon and the site a tap loads.
 */
public class SearchShortcut {
    public final int iconResId;
    public final String url;

    public SearchShortcut(int iconResId, String url) {
        this.iconResId = iconResId;
        this.url = url;
    }
}
