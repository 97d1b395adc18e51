package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.List;

/**
 * Sticky event that opens PictureBannerActivity on a picture list at a position; autoSlide starts
 * the slideshow at once.
 */
public class SlideshowEvent {
    public List<MediaItem> pictures;
    public int position;
    public boolean autoSlide;

    public SlideshowEvent(List<MediaItem> pictures, int position, boolean autoSlide) {
        this.pictures = pictures;
        this.position = position;
        this.autoSlide = autoSlide;
    }
}
