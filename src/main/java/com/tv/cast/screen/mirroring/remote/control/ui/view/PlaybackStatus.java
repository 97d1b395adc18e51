/*
 * Queries playing, paused and buffering flags and the player state.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface PlaybackStatus extends FlowBase {
    boolean isPlaying();

    public boolean isPaused();

    public PlayerState<?> getPlayerState();

    boolean isBuffering();
}
