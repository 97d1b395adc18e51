package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A source bytes are read from.
 */
public interface ReadableSource {
}
