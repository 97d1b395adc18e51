// Stands in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.e.h (not served here).
package com.applovin.exoplayer2.e;

/**
 * An extractor of a media container.
 */
public interface h {
}
