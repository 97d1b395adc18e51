/*
 * Handles the outcome of one native ad load for a LocalMediaNativeADView. A failure either starts
 * another load or, after enough failures, tells the optional listener the load failed. A success
 * renders the ad into the view and tells the listener it loaded. Neither path does anything once
 * the activity is finishing, so no reload or rendering runs against a closing screen.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.LocalMediaNativeADView;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoaderListener extends AdListenerBase {
    public final LocalMediaNativeADView adView;
    public final Activity activity;
    public final LocalMediaNativeADView.LocalMediaAdListener adListener;
    public final String adSlot;

    public NativeAdLoaderListener(LocalMediaNativeADView adView, Activity activity, LocalMediaNativeADView.LocalMediaAdListener adListener, String adSlot) {
        this.adView = adView;
        this.activity = activity;
        this.adListener = adListener;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdFailed(AdError error) {
        if (!activity.isFinishing()) {
            // The unit's retryCount counts failed loads, and each retry reuses the same unit, slot
            // and listener.
            // Gives up once the unit used its retries and retries otherwise
            if (++this.adView.adUnit.retryCount >= NativeAdManager.INSTANCE.getMaxRetries()) {
                if (this.adListener != null) {
                    this.adListener.onAdFailed();
                }
                return;
            }
            this.adView.loadAd(this.activity, this.adView.adUnit, this.adSlot, this.adListener);
        }
    }

    @Override
    public void onAdLoaded(AdLoadResult<NativeAd> result) {
        // Rendering is skipped when the wrapper's inner ad view is null, and the loaded callback
        // is then skipped too.
        if (!activity.isFinishing() && this.adView.adView != null) {
            LocalMediaNativeADView.applyNativeAd(this.adView, result.ad);
            if (this.adListener != null) {
                this.adListener.onAdLoaded();
            }
        }
    }
}
