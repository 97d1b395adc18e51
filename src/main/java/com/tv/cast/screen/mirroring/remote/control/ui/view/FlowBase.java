package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Base of the playback queries.
 */
public interface FlowBase {
}
