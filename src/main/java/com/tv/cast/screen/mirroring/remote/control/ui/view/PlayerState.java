package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A player state.
 */
public interface PlayerState<T> {
}
