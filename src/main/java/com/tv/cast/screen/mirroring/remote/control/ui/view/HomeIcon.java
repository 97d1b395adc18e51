package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * One shortcut of the main screen's grid: the site it opens (empty for Bookmarks and History), its
 * title and its icon, as resource ids.
 */
public class HomeIcon {
    public final String url;
    public final int titleRes;
    public final int iconRes;

    public HomeIcon(String url, int titleRes, int iconRes) {
        this.url = url;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }
}
