// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads is served by no registry here).
package com.google.android.gms.ads;

/**
 * Why an ad load failed. The stand-in only ever makes "no fill" ({@link NoFill#error()}).
 */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
