package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.VideoResolutionRvAdapter;

/**
 * Click handler for one row of the resolution list: hands the row index and its video to the
 * adapter's listener; with no listener the click does nothing.
 */
public final class ResolutionClickListener implements View.OnClickListener {
    public final VideoResolutionRvAdapter adapter;
    public final int position;
    public final VideoUrlEvent video;

    public ResolutionClickListener(VideoResolutionRvAdapter adapter, int position, VideoUrlEvent video) {
        this.adapter = adapter;
        this.position = position;
        this.video = video;
    }

    @Override
    public final void onClick(View view) {
        VideoResolutionRvAdapter.OnResolutionSelectListener listener = adapter.getListener();
        if (listener != null) {
            listener.onResolutionSelected(position, video);
        }
    }
}
