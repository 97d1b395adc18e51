/*
 * Mutable playback flags plus a MessageData options object created per instance.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class PlaybackState {
    public boolean isPlaying;
    public boolean isPrepared;
    public MessageData options;

    public PlaybackState() {
        this.options = new MessageData();
    }
}
