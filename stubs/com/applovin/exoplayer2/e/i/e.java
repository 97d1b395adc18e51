// Stands in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.e.i.e (not served here).
package com.applovin.exoplayer2.e.i;

/**
 * The default extractors.
 */
public final class e {
    /** The default extractors: none here. */
    public static com.applovin.exoplayer2.e.h[] d() {
        return new com.applovin.exoplayer2.e.h[0];
    }
}
