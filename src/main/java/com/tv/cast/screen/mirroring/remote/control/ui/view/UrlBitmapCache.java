/*
 * Caches bitmaps by URL in a LimitedCache's map, up to its size limit. Locking the LimitedCache
 * guards the map. Each BitmapEntry is locked on its own, so its bitmap is set or read outside the
 * cache lock.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.Bitmap;

import java.net.URL;
import java.util.Iterator;

public final class UrlBitmapCache implements BitmapCache {
    public final LimitedCache cache;

    public UrlBitmapCache(LimitedCache limitedCache) {
        this.cache = limitedCache;
    }

    @Override
    public final void putBitmap(URL url, Bitmap bitmap) {
        BitmapEntry bitmapEntry;
        LimitedCache limitedCache = this.cache;
        synchronized (limitedCache) {
            bitmapEntry = (BitmapEntry) limitedCache.map.get(url);
            // Only a new key can grow the map, so trimming runs only here; replacing the bitmap of
            // a cached URL leaves the size unchanged.
            if (bitmapEntry == null) {
                //if is null create
                bitmapEntry = new BitmapEntry(url);
                limitedCache.map.put(url, bitmapEntry);

                // over the maximum capacity, remove the earliest entries
                int overCount = limitedCache.map.size() - limitedCache.maxSize;
                // Entries are removed from the front of the map's iteration order. For example,
                // maxSize 3 with 4 entries after the put gives overCount 1, so one entry is
                // removed.
                if (overCount > 0) {
                    Iterator iterator = limitedCache.map.entrySet().iterator();
                    while (overCount > 0 && iterator.hasNext()) {
                        overCount--;
                        iterator.next();
                        iterator.remove();
                    }
                }
            }
        }

        // update bitmap
        synchronized (bitmapEntry) {
            bitmapEntry.bitmap = bitmap;
        }
    }

    @Override
    public final Object getBitmap(URL url) {
        BitmapEntry bitmapEntry;
        LimitedCache limitedCache = this.cache;
        synchronized (limitedCache) {
            bitmapEntry = (BitmapEntry) limitedCache.map.get(url);
        }
        if (bitmapEntry != null) {
            synchronized (bitmapEntry) {
                return bitmapEntry.bitmap;
            }
        }
        // A URL that is not in the map returns null.
        return null;
    }
}
