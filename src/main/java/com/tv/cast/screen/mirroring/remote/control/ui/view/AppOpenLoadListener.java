package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Waits for an app-open load for a full-screen gate: the loaded ad is kept in {@link #owner} and
 * passed to {@link #callback}; a failure is passed on too.
 */
public class AppOpenLoadListener {
    public final InterstitialAdHolder owner;
    public final FullScreenLoadListener callback;

    public AppOpenLoadListener(InterstitialAdHolder owner, FullScreenLoadListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onAdFailedToLoad(AdError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
