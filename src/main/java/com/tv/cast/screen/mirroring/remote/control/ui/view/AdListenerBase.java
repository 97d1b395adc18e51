package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.android.gms.ads.nativead.NativeAd;

/** Told the result of a native ad load: the loaded ad, or the error (null: no ad). */
public abstract class AdListenerBase implements LoadCallback<NativeAd> {
    public abstract void onAdLoaded(AdLoadResult<NativeAd> result);

    public abstract void onAdFailed(AdError error);

    @Override
    public final void onLoadFailure(AdError error) {
        onAdFailed(error);
    }

    @Override
    public final void onLoadSuccess(AdLoadResult<NativeAd> result) {
        onAdLoaded(result);
    }
}
