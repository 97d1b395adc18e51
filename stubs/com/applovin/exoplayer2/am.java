// Stands in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.am (not served here).
package com.applovin.exoplayer2;

/**
 * The metadata of the player.
 */
public class am {
}
