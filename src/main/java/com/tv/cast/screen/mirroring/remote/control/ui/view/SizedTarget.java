/*
 * Base Glide target for loads at the image's original size. It stores the request Glide assigns,
 * answers size queries at once with SIZE_ORIGINAL for both sides and leaves every lifecycle and
 * load hook empty. Subclasses still supply the resource-ready handling that Target requires.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SizedTarget<T> implements Target<T> {
    public final int width;
    public final int height;
    @Nullable
    public Request request;

    /**
     * Width and height are always SIZE_ORIGINAL. Construction succeeds only if Glide accepts
     * that pair; otherwise it throws with both values in the message.
     */
    public SizedTarget() {
        if (Util.isValidDimensions(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)) {
            this.width = Target.SIZE_ORIGINAL;
            this.height = Target.SIZE_ORIGINAL;
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Target.SIZE_ORIGINAL + " and height: " + Target.SIZE_ORIGINAL);
    }

    @Override
    @Nullable
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void setRequest(@Nullable Request request) {
        this.request = request;
    }

    /**
     * The size is reported synchronously, so no callback is kept; the callback must be a
     * SizeCallbackHost or this cast fails.
     */
    @Override
    public final void getSize(@NonNull SizeReadyCallback sizeReadyCallback) {
        ((SizeCallbackHost) sizeReadyCallback).onSizeReady(this.width, this.height);
    }

    /**
     * Nothing to remove, because getSize never stores the callback.
     */
    @Override
    public final void removeCallback(@NonNull SizeReadyCallback sizeReadyCallback) {
    }

    /**
     * This hook and the ones below do nothing by default; subclasses may override them to react to
     * load progress or lifecycle changes.
     */
    @Override
    public void onLoadStarted(@Nullable Drawable drawable) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable drawable) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
