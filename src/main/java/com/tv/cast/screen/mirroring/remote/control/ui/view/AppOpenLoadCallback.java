/*
 * Relays each outcome of one AppOpenAd.load call unchanged to the wrapped AdLoadCallback, on the
 * thread the SDK uses. All storing of the ad and notifying happens in that inner callback.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** The callback given to {@code AppOpenAd.load}: passes the result to the manager's load callback. */
public class AppOpenLoadCallback extends AdLoadCallback<AppOpenAd> {
    public final AppOpenManager manager;
    public final AdLoadCallback<AppOpenAd> callback;

    public AppOpenLoadCallback(AppOpenManager manager, AdLoadCallback<AppOpenAd> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        // There is no null check, so callback must be set at construction.
        callback.onAdLoaded(ad);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
