/*
 * Wraps a loaded app-open ad as a load result by handing it to the AdLoadResult constructor.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.android.gms.ads.appopen.AppOpenAd;

/** A loaded app-open ad. */
public class AppOpenAdResult extends AdLoadResult<AppOpenAd> {
    public AppOpenAdResult(AppOpenAd ad) {
        super(ad);
    }
}
