// Stands in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.h.ad (not served here).
package com.applovin.exoplayer2.h;

/**
 * The track groups of the player.
 */
public class ad {
}
