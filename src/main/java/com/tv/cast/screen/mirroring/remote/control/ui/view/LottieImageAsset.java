package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.Bitmap;

/**
 * An image asset of an animation and its loaded bitmap.
 */
public class LottieImageAsset {
    public Bitmap bitmap;
}
