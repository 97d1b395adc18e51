package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** Told what happens to a full-screen ad being shown; {@link #onAdFinished} comes last. */
public abstract class AdShowCallback {
    public void onAdFinished(boolean isShowed) {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow(AdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdShowed() {
    }

    public void onAdAvailable(@NonNull AdLoadResult<AppOpenAd> result) {
    }
}
