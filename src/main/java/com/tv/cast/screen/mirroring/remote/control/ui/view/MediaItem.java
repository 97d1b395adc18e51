package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One local or web media record (photo, video, audio or a list title row). type picks the row
 * kind in MediaRvAdapter: 1 photo, 2 video, 3 audio, 4 recent video, 5 title.
 */
public class MediaItem implements MultiItemEntity, Serializable {
    public int id;
    public String url;
    public String path;
    public String name;
    public String title;
    public String mimeType;
    public long duration;
    public String photoPath;
    public String author;
    public String folderName;
    public String resolution;
    public int type;
    public boolean selected;
    public boolean playing;

    @Override
    public int getItemType() {
        return type;
    }

    /** Two items with the same url stand for the same media; an item without url is only itself. */
    @Override
    public boolean equals(Object other) {
        return this == other || url != null && other instanceof MediaItem && url.equals(((MediaItem) other).url);
    }

    @Override
    public int hashCode() {
        return url != null ? url.hashCode() : System.identityHashCode(this);
    }
}
