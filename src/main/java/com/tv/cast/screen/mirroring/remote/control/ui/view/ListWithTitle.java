/*
 * Mutable holder that pairs a list of media items with a title string.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.List;

public class ListWithTitle {
    public List<MediaItem> items;
    public String title;

    public ListWithTitle(List<MediaItem> items, String title) {
        this.items = items;
        this.title = title;
    }
}
