// Stands in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.ac (not served here).
package com.applovin.exoplayer2;

/**
 * The playback parameters of the player.
 */
public class ac {
}
