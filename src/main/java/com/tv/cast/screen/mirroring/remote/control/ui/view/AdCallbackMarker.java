package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Marker interface.
 */
public interface AdCallbackMarker {
}
