package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.Bitmap;
import java.net.URL;

/**
 * The bitmap cached for a URL.
 */
public class BitmapEntry {
    public Bitmap bitmap;

    public BitmapEntry(URL url) {
    }
}
