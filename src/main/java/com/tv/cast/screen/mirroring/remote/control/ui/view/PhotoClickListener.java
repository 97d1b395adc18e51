package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.PictureBannerAdapter;

/**
 * A tap on a full-screen photo toggles the viewer's immersive mode.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final PictureBannerAdapter adapter;

    public PhotoClickListener(PictureBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.activity.toggleImmersiveMode();
    }
}
