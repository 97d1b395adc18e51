package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.tv.cast.playerlibrary.player.PerfectVideoPlayer;

/**
 * Tracks the one player that currently plays, so a new one can release the previous.
 */
public class VideoPlayerManager {
    public static VideoPlayerManager instance;
    public PerfectVideoPlayer currentPlayer;
}
