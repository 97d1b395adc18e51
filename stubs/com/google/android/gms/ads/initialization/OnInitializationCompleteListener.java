// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (play-services-ads is served by no registry here).
package com.google.android.gms.ads.initialization;

/**
 * Told when {@link com.google.android.gms.ads.MobileAds#initialize} is done.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
