package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** Why an ad did not load or show: the ad SDK's error code (-1: none given). */
public class AdError {
    public final int code;

    public AdError(int code) {
        this.code = code;
    }
}
