package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/** Told the result of an interstitial load. */
public abstract class InterstitialLoadListener {
    public abstract void onAdLoaded(AdLoadResult<InterstitialAd> event);

    public abstract void onAdLoadFailed(AdError error);
}
