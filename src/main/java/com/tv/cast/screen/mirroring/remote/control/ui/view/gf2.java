package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A fully qualified name (obfuscated name kept from the library).
 */
public class gf2 {
    public gf2(String fqName) {
    }
}
