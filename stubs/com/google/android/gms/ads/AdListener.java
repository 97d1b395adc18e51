// Stand-in for Google Mobile Ads' AdListener (play-services-ads is served by no registry here).
package com.google.android.gms.ads;

/**
 * Events of a banner or native ad load. The stand-in only ever calls {@link #onAdFailedToLoad}.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
