package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A class descriptor (obfuscated name kept from the library).
 */
public interface s02 {
}
