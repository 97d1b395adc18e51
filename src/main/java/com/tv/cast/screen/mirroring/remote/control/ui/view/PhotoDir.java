package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.List;

/**
 * One folder of device photos: its path, its photos and the photo shown as its cover.
 */
public class PhotoDir {
    public String path;
    public List<MediaItem> photos;
    public MediaItem cover;

    public PhotoDir(String path, List<MediaItem> photos, MediaItem cover) {
        this.path = path;
        this.photos = photos;
        this.cover = cover;
    }
}
