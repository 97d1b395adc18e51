package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SizedTarget<T> implements k10<T> {
    public final int width;
    public final int height;
    @Nullable
    public x00 request;

    /**
     * Width and height are always Integer.MIN_VALUE. Construction succeeds only if z10.i accepts
     * that pair; otherwise it throws with both values in the message.
     */
    public SizedTarget() {
        if (z10.i(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            this.width = Integer.MIN_VALUE;
            this.height = Integer.MIN_VALUE;
            return;
        }
        throw new IllegalArgumentException(StringConcat.concat("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: ", Integer.MIN_VALUE, " and height: ", Integer.MIN_VALUE));
    }

    @Override
    @Nullable
    public final x00 c() {
        return this.request;
    }

    @Override
    public final void f(@Nullable x00 request) {
        this.request = request;
    }

    /**
     * Reports the fixed size immediately, on the calling thread. The callback must be a
     * SizeCallbackHost or the cast throws.
     */
    @Override
    public final void h(@NonNull j10 sizeReadyCallback) {
        int i = this.width;
        int i2 = this.height;
        ((SizeCallbackHost) sizeReadyCallback).onSizeReady(i, i2);
    }

    /**
     * The callback is never stored, so there is nothing to remove.
     */
    @Override
    public final void a(@NonNull j10 sizeReadyCallback) {
    }

    @Override
    public void b(@Nullable Drawable drawable) {
    }

    @Override
    public void g(@Nullable Drawable drawable) {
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
