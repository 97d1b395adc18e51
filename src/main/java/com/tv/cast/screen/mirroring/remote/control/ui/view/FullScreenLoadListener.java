package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** Told the result of a full-screen ad load: the loaded ad, or the error (null: no ad). */
public interface FullScreenLoadListener {
    void deliverResult(LoadedInterstitial ad);

    void onFailure(AdError error);
}
