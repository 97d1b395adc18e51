package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Waits for an ad of a queue.
 */
public interface AdQueueListener {
}
