package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Handles the completion of a task.
 */
public interface CompletionHandler<R> {
}
