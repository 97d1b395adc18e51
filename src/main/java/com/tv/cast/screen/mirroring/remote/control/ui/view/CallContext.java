package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The call a descriptor is matched against.
 */
public interface CallContext {
}
