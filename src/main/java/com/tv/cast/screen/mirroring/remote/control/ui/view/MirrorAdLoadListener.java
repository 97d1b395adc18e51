/*
 * Callback for one native ad load of a ScreenMirrorNativeADView. It keeps its retry counter on the
 * view's adUnit, so every retry started here counts against the same limit.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.ScreenMirrorNativeADView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Fills the screen-mirror ad card when its ad loads; a failed load is retried through the unit's
 * retryCount up to the loader's getMaxRetries(), then the listener is told it failed.
 */
public class MirrorAdLoadListener extends AdListenerBase {
    public final ScreenMirrorNativeADView adView;
    public final Activity activity;
    public final ScreenMirrorNativeADView.ScreenMirrorAdListener adListener;
    public final String adSlot;

    public MirrorAdLoadListener(ScreenMirrorNativeADView adView, Activity activity, ScreenMirrorNativeADView.ScreenMirrorAdListener adListener, String adSlot) {
        this.adView = adView;
        this.activity = activity;
        this.adListener = adListener;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdFailed(AdError error) {
        // Once the activity is finishing, no retry starts and the listener hears nothing.
        if (activity.isFinishing()) {
            return;
        }
        // The count is raised before the check. For example, starting from 0 with getMaxRetries()
        // of 3, the first two failures reload and the third reports failure.
        if (++adView.adUnit.retryCount >= NativeAdManager.INSTANCE.getMaxRetries()) {
            if (adListener != null) {
                adListener.onAdFailed();
            }
            return;
        }
        adView.loadAd(activity, adView.adUnit, adSlot, adListener);
    }

    @Override
    public void onAdLoaded(AdLoadResult<NativeAd> result) {
        // A result that arrives after the activity finishes, or when the card has no mAdView, is
        // dropped without telling the listener.
        if (!activity.isFinishing() && adView.mAdView != null) {
            ScreenMirrorNativeADView.applyNativeAd(adView, result.ad);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }
    }
}
