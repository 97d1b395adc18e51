package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A type (obfuscated name kept from the library).
 */
public interface fo2 {
}
