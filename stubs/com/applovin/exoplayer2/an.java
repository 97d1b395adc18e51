// Stands in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.an (not served here).
package com.applovin.exoplayer2;

/**
 * The player.
 */
public interface an {
    /** The commands the player offers. */
    class a {
    }

    /** When an event happened. */
    class b {
    }

    /** A set of events. */
    class c {
    }

    /** A position of the player. */
    class e {
    }
}
