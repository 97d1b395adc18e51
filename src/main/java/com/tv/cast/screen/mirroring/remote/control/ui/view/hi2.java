package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A player state (obfuscated name kept from the library).
 */
public interface hi2<T> {
}
