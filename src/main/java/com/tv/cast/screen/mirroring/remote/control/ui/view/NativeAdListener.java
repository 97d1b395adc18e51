/*
 * Reacts to the outcome of one native ad request for a SettingNativeADView. On failure it raises
 * the ad unit's retry count and, while the count is below NativeAdManager's maximum, asks the
 * container to load again with the same width, activity, unit, placement and callback. On success
 * it binds the ad into the container's ad view and makes the container visible when a callback was
 * given.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.SettingNativeADView;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Objects;

public class NativeAdListener extends AdListenerBase {
    public final SettingNativeADView container;
    public final Activity host;
    public final SettingNativeADView.SettingAdListener callback;
    /**
     * The placement id is passed unchanged to every retried load.
     */
    public final String placementId;

    public NativeAdListener(SettingNativeADView container, Activity host, SettingNativeADView.SettingAdListener callback, String placementId) {
        this.container = container;
        this.host = host;
        this.callback = callback;
        this.placementId = placementId;
    }

    @Override
    public void onAdFailed(AdError adError) {
        SettingNativeADView container = this.container;
        // The unit's retryCount counts failed loads. At the loader's maximum no retry is made.
        if (++container.adUnit.retryCount >= NativeAdManager.INSTANCE.getMaxRetries()) {
            SettingNativeADView.SettingAdListener callback = this.callback;
            if (callback != null) {
                Objects.requireNonNull(callback);
            }
        } else {
            // The retry reuses the same arguments. For example, if the count starts at 0 and the
            // maximum is 3, failures one and two retry and the third stops.
            container.loadAd(container.width, host, container.adUnit, placementId, callback);
        }
    }

    @Override
    public void onAdLoaded(AdLoadResult<NativeAd> result) {
        // Nothing is bound once the activity is finishing or the container has no ad view to bind
        // into.
        if (!host.isFinishing() && container.mAdView != null) {
            SettingNativeADView.applyNativeAd(container, result.ad);
            SettingNativeADView.SettingAdListener callback = this.callback;
            // The container becomes visible only when a callback was supplied and the activity is
            // still not finishing after the bind.
            if (callback != null && !host.isFinishing()) {
                container.setVisibility(View.VISIBLE);
            }
        }
    }
}
