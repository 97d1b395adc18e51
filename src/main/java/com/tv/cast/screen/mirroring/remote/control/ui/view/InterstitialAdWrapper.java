package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** A full-screen ad with its kind: 1 interstitial, 2 app-open. */
public class InterstitialAdWrapper {
    public final int type;
    public final Object ad;

    public InterstitialAdWrapper(int type, Object ad) {
        this.type = type;
        this.ad = ad;
    }
}
