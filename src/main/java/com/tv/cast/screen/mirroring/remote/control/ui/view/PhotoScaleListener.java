package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.PictureBannerAdapter;
import com.github.chrisbanes.photoview.OnScaleChangedListener;

/**
 * Pinch zoom on a full-screen photo stops a running slideshow, so the page stays while it is
 * looked at.
 */
public final class PhotoScaleListener implements OnScaleChangedListener {
    public final PictureBannerAdapter adapter;

    public PhotoScaleListener(PictureBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onScaleChange(float scaleFactor, float focusX, float focusY) {
        if (adapter.activity.slideshowRunning) {
            adapter.activity.toggleSlideshow();
        }
    }
}
