package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.media.MediaPlayer;

/**
 * The ad SDK's video player view.
 */
public abstract class VideoPlayerScreen implements MediaPlayer.OnSeekCompleteListener {
    public boolean isPrepared;
    public boolean seekedToEnd;
    public boolean volumeControlEnabled;
    public EventMessage lastSeekMessage;
    public MediaPlayer mediaPlayer;
    public MediaPlayer player;

    /** Whether the seek message is for this player. */
    public static boolean shouldHandle(VideoPlayerScreen screen, EventMessage message) {
        return false;
    }

    /** Whether the volume message is for this player. */
    public static boolean accepts(VideoPlayerScreen screen, EventMessage message) {
        return false;
    }
}
