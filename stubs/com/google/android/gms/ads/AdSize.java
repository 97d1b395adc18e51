// Stand-in for Google Mobile Ads' AdSize (play-services-ads is served by no registry here).
package com.google.android.gms.ads;

/**
 * The size of a banner, in dp.
 */
public final class AdSize {
    public AdSize(int width, int height) {
    }
}
