package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A value of a known type.
 */
public interface TypedValue {
}
