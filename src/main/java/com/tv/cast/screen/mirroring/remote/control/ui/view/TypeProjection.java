package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A type argument with its variance.
 */
public interface TypeProjection {
}
