package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Marks a synthetic constructor.
 */
public final class ConstructorMarker {
}
