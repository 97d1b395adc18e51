package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Listens to messages of the ad SDK; each implementer overrides the one it handles.
 */
public interface MessageListener {
    default void onMessage(EventMessage event) {
    }

    default void handleRemoveView(EventMessage event) {
    }

    default void onSeekResult(EventMessage event) {
    }

    default void handleVolumeCommand(EventMessage event) {
    }
}
