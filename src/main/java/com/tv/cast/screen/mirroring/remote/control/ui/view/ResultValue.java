package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A value stored under a ValueKey.
 */
public interface ResultValue {
    Object getValue();
}
