/*
 * Holds a native load's slot, options, ad count and target view; the view is held weakly so a
 * closed screen can be collected.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.lang.ref.WeakReference;

/** A native load: unit, slot (placement), the view it shows in, options and how many ads. */
public class AdRecord extends AdLoadEntry {
    public final String slotId;
    public WeakReference<ViewGroup> viewRef;
    public final NativeAdOptions options;
    public final int adCount;
    public boolean refreshing;

    public AdRecord(AdUnit unit, String slotId, ViewGroup view, NativeAdOptions options, int adCount) {
        // The slot id also becomes the entry's placement and name.
        super(unit, slotId);
        this.slotId = slotId;
        this.viewRef = new WeakReference<>(view);
        this.options = options;
        this.adCount = adCount;
    }

    @Override
    public ViewGroup getView() {
        // Null once the view is collected or viewRef is cleared; recordTag then gives an empty
        // tag.
        return viewRef == null ? null : viewRef.get();
    }

    public AdUnit getUnit() {
        return unit;
    }
}
