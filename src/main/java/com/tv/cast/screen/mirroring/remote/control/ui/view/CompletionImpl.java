package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * An implementation of a completion.
 */
public interface CompletionImpl<R> {
}
