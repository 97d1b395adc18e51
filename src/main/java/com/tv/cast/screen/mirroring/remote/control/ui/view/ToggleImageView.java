package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * An image that switches between an on and an off bitmap.
 */
public class ToggleImageView extends ImageView {
    public boolean toggled;
    public Bitmap currentBitmap;
    public Bitmap onBitmap;
    public Bitmap offBitmap;

    public ToggleImageView(Context context) {
        super(context);
    }
}
