/*
 * Names the AdLoadResult type for a loaded native ad of Google Mobile Ads.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.android.gms.ads.nativead.NativeAd;

/** A loaded native ad. */
public class NativeAdResult extends AdLoadResult<NativeAd> {
    public NativeAdResult(NativeAd ad) {
        super(ad);
    }
}
