package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Forwards interstitial load results to the callback, caching the loaded ad
 * in the holder before forwarding it.
 */
public class InterstitialLoadBridge extends InterstitialLoadListener {
    public final InterstitialAdHolder holder;
    public final FullScreenLoadListener callback;

    public InterstitialLoadBridge(InterstitialAdHolder holder, FullScreenLoadListener callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(AdLoadResult<InterstitialAd> event) {
        // Wrap and cache the loaded ad in the holder
        holder.loadedAd = new LoadedInterstitial(new InterstitialAdWrapper(1, event.ad));
        if (callback != null) {
            callback.deliverResult(holder.loadedAd);
        }
    }

    @Override
    public void onAdLoadFailed(AdError error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
