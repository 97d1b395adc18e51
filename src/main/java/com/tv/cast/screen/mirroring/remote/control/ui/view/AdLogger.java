package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Hidden-string helper of the ad code: its callers pass (data, key) byte arrays that are empty here.
 * Nothing is decoded and nothing is logged; every method answers an empty string.
 */
public final class AdLogger {
    private AdLogger() {
    }

    public static String log(byte[] data, byte[] key) {
        return "";
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String resolve(byte[] data, byte[] key) {
        return "";
    }
}
