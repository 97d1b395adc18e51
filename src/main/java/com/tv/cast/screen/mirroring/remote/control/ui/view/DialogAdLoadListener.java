package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.NativeAdDialog;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ad dialog's load: shows the ad in place of the spinner; with no ad the spinner stops
 * and the card stays hidden (the close button still closes the dialog).
 */
public class DialogAdLoadListener extends AdListenerBase {
    public final NativeAdDialog dialog;

    public DialogAdLoadListener(NativeAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAdFailed(AdError error) {
        dialog.mLoading.setVisibility(View.GONE);
        dialog.mNativeAd.setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded(AdLoadResult<NativeAd> result) {
        dialog.nativeAd = result.ad;
        dialog.mNativeAd.setNativeAd(result.ad);
        dialog.mLoading.setVisibility(View.GONE);
        dialog.mNativeAd.setVisibility(View.VISIBLE);
    }
}
