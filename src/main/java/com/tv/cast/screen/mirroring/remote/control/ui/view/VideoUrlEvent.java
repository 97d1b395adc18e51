package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A video found on a web page, posted on the EventBus: the page it was found on, the video's
 * address, its MIME type, its quality label (null when there is none) and the page title.
 */
public class VideoUrlEvent {
    public final String pageUrl;
    public final String videoUrl;
    public final String mimeType;
    public final String quality;
    public final String title;

    public VideoUrlEvent(String pageUrl, String videoUrl, String mimeType, String quality, String title) {
        this.pageUrl = pageUrl;
        this.videoUrl = videoUrl;
        this.mimeType = mimeType;
        this.quality = quality;
        this.title = title;
    }
}
