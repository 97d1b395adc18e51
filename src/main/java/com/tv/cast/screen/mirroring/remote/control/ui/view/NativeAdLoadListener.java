/*
 * Receives the native ad loaded for one request's unit. It stamps the load time, sets a load state
 * on the manager and hands the ad to the manager. Only then does it notify the request's
 * PreloadCallback, with the ad wrapped in a NativeAdResult, and any loaded listener the manager
 * has registered for that unit.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdManager manager;
    public final AdLoadRequest request;
    public final PreloadCallback adLoadCallback;

    public NativeAdLoadListener(NativeAdManager manager,
                                AdLoadRequest request,
                                PreloadCallback adLoadCallback) {
        this.manager = manager;
        this.request = request;
        this.adLoadCallback = adLoadCallback;
    }

    @Override
    public void onNativeAdLoaded(@NonNull final NativeAd ad) {
        request.unit.loadedAt = System.currentTimeMillis();
        manager.setLoadState(request.unit, "", 1);
        manager.putAd(request.unit, ad);
        AdLogger.decode(new byte[]{}, new byte[]{});
        // A null adLoadCallback is allowed; the per-unit listener is still notified either way.
        if (adLoadCallback != null) {
            NativeAdResult result = new NativeAdResult(ad);
            adLoadCallback.onLoadSuccess(result);
        }
        if (manager.nativeLoadedListeners.get(request.unit) != null) {
            manager.nativeLoadedListeners.get(request.unit).onNativeAdLoaded(ad);
        }
    }
}
