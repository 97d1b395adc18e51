/*
 * Declares a URL-keyed bitmap store: putBitmap saves one, and getBitmap looks it up.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.Bitmap;
import java.net.URL;

/**
 * Caches bitmaps by URL.
 */
public interface BitmapCache {
    void putBitmap(URL url, Bitmap bitmap);

    Object getBitmap(URL url);
}
