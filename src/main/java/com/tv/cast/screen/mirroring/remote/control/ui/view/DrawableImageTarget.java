/*
 * A Glide target that shows a loaded Drawable in its ImageView. setResource casts the result to
 * Drawable, so loads must produce drawables; a null result clears the view's image.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.bumptech.glide.request.target.ImageViewTarget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DrawableImageTarget extends ImageViewTarget {
    public DrawableImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void setResource(@Nullable Object obj) {
        Drawable drawable = (Drawable) obj;
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
