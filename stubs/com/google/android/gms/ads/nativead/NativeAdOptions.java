// Stand-in for Google Mobile Ads' NativeAdOptions (play-services-ads is served by no registry here).
package com.google.android.gms.ads.nativead;

/**
 * Options of a native ad request. The stand-in has none to set.
 */
public class NativeAdOptions {
}
