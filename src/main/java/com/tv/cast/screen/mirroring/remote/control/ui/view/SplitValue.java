package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A value given either as one keyframe list or as separate x and y values.
 */
public interface SplitValue<A, B> {
}
