// Stands in for AppLovin's bundled ExoPlayer class com.applovin.exoplayer2.e.l (not served here).
package com.applovin.exoplayer2.e;

/**
 * A factory of extractors.
 */
public interface l {
    h[] createExtractors();

    h[] a(android.net.Uri uri, java.util.Map map);
}
