// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads is served by no registry here).
package com.google.android.gms.ads;

/**
 * Events of a full-screen ad being shown. The stand-in never shows one, so it never calls these.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
