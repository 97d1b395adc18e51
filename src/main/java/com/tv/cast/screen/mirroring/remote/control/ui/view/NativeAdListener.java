package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.SettingNativeADView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

/**
 * Retries a failed native ad load through the container until its index reaches 3. On success it
 * fills the view and shows the settings ad.
 */
public class NativeAdListener extends AdListenerBase {
    public final SettingNativeADView container;
    public final Activity host;
    public final SettingNativeADView.AdLoadListener callback;
    public final String placementId;

    public NativeAdListener(SettingNativeADView container, Activity host, SettingNativeADView.AdLoadListener callback, String placementId) {
        this.container = container;
        this.host = host;
        this.callback = callback;
        this.placementId = placementId;
    }

    @Override
    public void onAdFailed(AdLoadError adError) {
        SettingNativeADView container = this.container;
        // The index counts attempts. At 3 the load stops and no retry is made.
        container.index++;
        if (container.index == 3) {
            SettingNativeADView.AdLoadListener callback = this.callback;
            if (callback != null) {
                Objects.requireNonNull((SettingAdCallback) callback);
            }
        } else {
            container.loadAd(container.width, host, container.device, placementId, callback);
        }
    }

    @Override
    public void onAdLoaded(AdLoadResult<NativeAd> result) {
        // Does nothing when the activity is finishing or the ad view is gone, so a late result is
        // dropped.
        if (!host.isFinishing() && container.mAdView != null) {
            SettingNativeADView.applyNativeAd(container, result.nativeAd);
            SettingNativeADView.AdLoadListener callback = this.callback;
            if (callback != null && !((SettingAdCallback) callback).outer.activity.isFinishing()) {
                ((SettingAdCallback) callback).outer.activity.mSettingAd.setVisibility(View.VISIBLE);
            }
        }
    }
}
