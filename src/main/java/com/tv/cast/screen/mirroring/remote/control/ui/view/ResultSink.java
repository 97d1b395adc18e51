package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Receives what a match finds.
 */
public interface ResultSink {
}
