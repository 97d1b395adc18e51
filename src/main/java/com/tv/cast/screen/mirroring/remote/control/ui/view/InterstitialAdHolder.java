package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Loads the interstitial and keeps the one loaded ({@link #loadedAd}) until a gate of
 * {@link AdManager} shows it. Without a unit id a load fails at once.
 */
public class InterstitialAdHolder {
    private static final InterstitialAdHolder INSTANCE = new InterstitialAdHolder();
    public LoadedInterstitial loadedAd;

    public static InterstitialAdHolder getInstance() {
        return INSTANCE;
    }

    public AdConfig getConfig() {
        return AdManager.INSTANCE.getConfig();
    }

    /** Mediation: no mediation network is set up. */
    public boolean isEnabled() {
        return false;
    }

    public void load(AdUnit unit, LoadRequest request, @Nullable InterstitialLoadListener listener) {
        load(unit, listener);
    }

    /** Loads an interstitial of the unit; the result goes to the listener (on the main thread). */
    public void load(AdUnit unit, @Nullable InterstitialLoadListener listener) {
        InterstitialLoadListener target = listener != null ? listener : new InterstitialLoadBridge(this, null);
        if (unit == null || TextUtils.isEmpty(unit.adUnitId) || AdManager.INSTANCE.getContext() == null) {
            target.onAdLoadFailed(null);
            return;
        }
        unit.setStatus(0);
        InterstitialAd.load(AdManager.INSTANCE.getContext(), unit.adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                unit.setStatus(1);
                unit.loadedAt = System.currentTimeMillis();
                target.onAdLoaded(new AdLoadResult<>(ad));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                unit.setStatus(2);
                target.onAdLoadFailed(new AdLoadError(error));
            }
        });
    }

    /** Shows the loaded interstitial, or loads one for the next gate when none is loaded. */
    public void showAd(Activity activity, FullScreenAdRequest request, @Nullable FullScreenLoadListener callback) {
        if (loadedAd != null) {
            AdManager.INSTANCE.showInterstitial(activity, request.placement, null);
        } else {
            load(request.adUnit, new InterstitialLoadBridge(this, callback));
        }
    }
}
