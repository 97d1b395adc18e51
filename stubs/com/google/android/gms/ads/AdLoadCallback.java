// Stand-in for Google Mobile Ads' AdLoadCallback (play-services-ads is served by no registry here).
package com.google.android.gms.ads;

/**
 * Result of a full-screen ad load. The stand-in only ever calls {@link #onAdFailedToLoad}.
 */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
