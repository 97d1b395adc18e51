// Stands in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.ba (not served here).
package com.applovin.exoplayer2;

/**
 * A media item of the player.
 */
public class ba {
}
