package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * An action parsed from JSON.
 */
public interface ActionBase {
}
