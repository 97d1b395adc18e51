// Stand-in for Google Mobile Ads' AdView (play-services-ads is served by no registry here).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner view: plain and empty, every load answers "no fill" (see {@link BaseAdView}).
 */
public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
