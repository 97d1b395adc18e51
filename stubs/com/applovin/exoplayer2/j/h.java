// Stands in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.j.h (not served here).
package com.applovin.exoplayer2.j;

/**
 * The track selections of the player.
 */
public class h {
}
