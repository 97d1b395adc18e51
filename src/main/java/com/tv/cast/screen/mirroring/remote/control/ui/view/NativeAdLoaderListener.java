package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.LocalMediaNativeADView;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoaderListener extends AdListenerBase {
    public final LocalMediaNativeADView adView;
    public final Activity activity;
    public final LocalMediaNativeADView.LocalMediaAdListener adListener;
    public final String adSlot;

    public NativeAdLoaderListener(LocalMediaNativeADView view, Activity context, LocalMediaNativeADView.LocalMediaAdListener adListener, String nativeAdSlot) {
        this.adView = view;
        this.activity = context;
        this.adListener = adListener;
        this.adSlot = nativeAdSlot;
    }

    @Override
    public void onAdFailed(AdError loadAdErrorCode) {
        Activity activity = this.activity;
        // A finishing activity stops both further retries and any listener callback.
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
    public void onAdLoaded(AdLoadResult<NativeAd> navtiveAd) {
        Activity activity = this.activity;
        // Nothing is applied or reported when the activity is finishing or the inner ad view is
        // null.
        if (!activity.isFinishing() && this.adView.adView != null) {
            LocalMediaNativeADView.applyNativeAd(this.adView, navtiveAd.ad);
            if (this.adListener != null) {
                this.adListener.onAdLoaded();
            }
        }
    }
}
