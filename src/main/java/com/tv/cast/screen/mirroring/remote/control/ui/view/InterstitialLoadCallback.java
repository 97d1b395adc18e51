package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;

/** The main screen's interstitial load: the loaded ad stays in the holder for the next gate. */
public class InterstitialLoadCallback implements FullScreenLoadListener {
    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void deliverResult(LoadedInterstitial ad) {
    }

    @Override
    public void onFailure(AdError error) {
    }
}
