package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.List;

/**
 * The dependencies of a module (obfuscated name kept from the library).
 */
public interface e42 {
    List<i42> getModules();
}
