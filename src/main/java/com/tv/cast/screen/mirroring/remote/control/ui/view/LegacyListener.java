package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A listener of the old API.
 */
public interface LegacyListener {
}
