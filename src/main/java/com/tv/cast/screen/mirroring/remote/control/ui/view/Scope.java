package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The scope a descriptor is matched in.
 */
public interface Scope {
}
