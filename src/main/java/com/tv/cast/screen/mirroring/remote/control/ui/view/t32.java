package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.List;

/**
 * A package fragment provider made of several (obfuscated name kept from the library).
 */
public class t32 {
    public t32(List providers, String debugName) {
    }
}
