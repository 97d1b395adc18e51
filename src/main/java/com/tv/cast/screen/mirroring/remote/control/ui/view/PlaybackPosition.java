package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A playback position.
 */
public class PlaybackPosition {
}
