// Stand-in for Google Mobile Ads' MediaContent (play-services-ads is served by no registry here).
package com.google.android.gms.ads;

/**
 * The main image or video of a native ad. The stand-in never has one.
 */
public interface MediaContent {
    float getAspectRatio();
}
