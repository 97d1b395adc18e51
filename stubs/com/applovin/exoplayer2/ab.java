// Stands in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.ab (not served here).
package com.applovin.exoplayer2;

/**
 * A timeline of the player.
 */
public class ab {
}
