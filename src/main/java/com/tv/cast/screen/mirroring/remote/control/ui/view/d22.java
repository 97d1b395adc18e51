package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A function descriptor (obfuscated name kept from the library).
 */
public interface d22 {
    Annotations getAnnotations();
}
