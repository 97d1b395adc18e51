/*
 * Declares a source that reports a file path and a playback position.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface FilePositionSource {
    String getFilePath();

    PlaybackPosition getPosition();
}
