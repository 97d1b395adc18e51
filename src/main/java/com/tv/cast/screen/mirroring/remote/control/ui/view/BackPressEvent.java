package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The cast-bar state event: whether the bar shows, the title of what is cast, whether it is
 * paused, and its MIME type (which picks the bar's type icon).
 */
public class BackPressEvent {
    public boolean showing;
    public String name;
    public boolean paused;
    public String mimeType;

    public BackPressEvent(boolean showing) {
        this.showing = showing;
    }

    /**
     * @param playing the TV's play state (paused is its opposite)
     */
    public BackPressEvent(boolean playing, boolean showing, String name, String mimeType) {
        this.paused = !playing;
        this.showing = showing;
        this.name = name;
        this.mimeType = mimeType;
    }
}
