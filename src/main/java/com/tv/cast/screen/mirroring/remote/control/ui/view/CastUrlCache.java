package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.collection.ArrayMap;

/**
 * The videos found on the page on screen, keyed by video URL, and that page's URL. A new page
 * clears the map.
 */
public final class CastUrlCache {
    public static ArrayMap<String, VideoUrlEvent> videoUrlMap = new ArrayMap<>();
    public static String currentPageUrl;

    private CastUrlCache() {
    }
}
