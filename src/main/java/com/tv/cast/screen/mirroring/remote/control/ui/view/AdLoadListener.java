package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.CastControllerNativeADView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Fills the remote's ad card when its ad loads and shows it; a failed load is retried through the
 * unit's retryCount up to the loader's getMaxRetries(), then the card stays hidden.
 */
public class AdLoadListener extends AdListenerBase {
    public final CastControllerNativeADView adView;
    public final CastControllerNativeADView.CastControllerAdListener adListener;
    public final Activity activity;
    public final String adSlot;

    public AdLoadListener(CastControllerNativeADView adView, CastControllerNativeADView.CastControllerAdListener adListener, Activity activity, String adSlot) {
        this.adView = adView;
        this.adListener = adListener;
        this.activity = activity;
        this.adSlot = adSlot;
    }

    @Override
    public void onAdFailed(AdError error) {
        if (activity.isFinishing()) {
            return;
        }
        if (++adView.adPlacement.retryCount >= NativeAdManager.INSTANCE.getMaxRetries()) {
            adView.setVisibility(View.GONE);
            return;
        }
        adView.loadAd(activity, adView.adPlacement, adSlot, adListener);
    }

    @Override
    public void onAdLoaded(AdLoadResult<NativeAd> result) {
        if (!activity.isFinishing() && adView.mAdView != null) {
            CastControllerNativeADView.applyNativeAd(adView, result.ad);
            adView.setVisibility(View.VISIBLE);
        }
    }
}
