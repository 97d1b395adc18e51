package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.List;

/**
 * The song lists the TV remote steps through with previous/next: listType 2 is musicList, 3 is
 * favoriteList; currentItem is the song being cast.
 */
public final class AudioCache {
    public static List<MediaItem> musicList;
    public static List<MediaItem> favoriteList;
    public static int listType;
    public static MediaItem currentItem;
}
