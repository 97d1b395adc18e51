package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** A loaded full-screen ad waiting to be shown. */
public class LoadedInterstitial {
    public final InterstitialAdWrapper wrapper;

    public LoadedInterstitial(InterstitialAdWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
