package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The ad SDK's holder of the current ad (obfuscated name kept from the SDK).
 */
public class k5 {
    private static final k5 INSTANCE = new k5();
    public AdInstance adInstance;

    public static k5 getInstance() {
        return INSTANCE;
    }
}
