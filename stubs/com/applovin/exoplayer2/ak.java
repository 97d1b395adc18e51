// Stands in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.ak (not served here).
package com.applovin.exoplayer2;

/**
 * An error of the player.
 */
public class ak extends Exception {
}
