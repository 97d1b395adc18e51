// Stand-in for Google Mobile Ads' InitializationStatus (play-services-ads is served by no registry here).
package com.google.android.gms.ads.initialization;

/**
 * The state of the SDK after it started. The stand-in reports nothing in it.
 */
public interface InitializationStatus {
}
