package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A callback of the old API.
 */
public interface LegacyCallback {
}
