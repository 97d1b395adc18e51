// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (play-services-ads is served by no registry here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/**
 * Result of an interstitial load. The stand-in only ever calls {@code onAdFailedToLoad}.
 */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
