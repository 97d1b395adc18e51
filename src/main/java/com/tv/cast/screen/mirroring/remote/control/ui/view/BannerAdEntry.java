/*
 * Carries what a banner load needs and exposes its container as the request's view, which can be
 * reached only while the container has not been collected.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdSize;

import java.lang.ref.WeakReference;

/** A banner load: unit, placement, the container it shows in and its size. */
public class BannerAdEntry extends BaseAdEntry implements PreloadRequest {
    /**
     * Held weakly, so a kept entry does not stop the container from being collected. After that,
     * getContainer returns null and callers must handle it.
     */
    public WeakReference<ViewGroup> containerRef;
    public final AdSize adSize;

    public BannerAdEntry(AdUnit unit, String placement, ViewGroup container, AdSize adSize) {
        super(unit, placement);
        this.containerRef = new WeakReference<>(container);
        this.adSize = adSize;
    }

    @Override
    public ViewGroup getView() {
        return getContainer();
    }

    public ViewGroup getContainer() {
        return containerRef == null ? null : containerRef.get();
    }
}
