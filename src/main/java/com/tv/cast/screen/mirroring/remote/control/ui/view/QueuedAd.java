package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * An ad waiting in a queue.
 */
public class QueuedAd {
}
