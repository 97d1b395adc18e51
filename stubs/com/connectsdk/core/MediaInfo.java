// Stands in for ConnectSDK's MediaInfo (com.connectsdk.core): what is sent to a TV to play or show.
package com.connectsdk.core;

/**
 * The media or image sent to a TV: its url, mime type and title. Made with its Builder.
 */
public class MediaInfo {
    private final String url;
    private final String mimeType;
    private final String title;

    private MediaInfo(Builder builder) {
        this.url = builder.url;
        this.mimeType = builder.mimeType;
        this.title = builder.title;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Builds a MediaInfo from a url and mime type, with an optional title.
     */
    public static class Builder {
        private final String url;
        private final String mimeType;
        private String title;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MediaInfo build() {
            return new MediaInfo(this);
        }
    }
}
