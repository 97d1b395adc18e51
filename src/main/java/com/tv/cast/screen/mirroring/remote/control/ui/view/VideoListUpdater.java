package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.VideoFragment;

import java.util.List;

/**
 * Runs on the UI thread with the videos VideoLoadTask found: shows them in the fragment's list,
 * or the empty state when there are none.
 */
public final class VideoListUpdater implements Runnable {
    public final VideoFragment fragment;
    public final List<MediaItem> videoList;

    public VideoListUpdater(VideoFragment fragment, List<MediaItem> videoList) {
        this.fragment = fragment;
        this.videoList = videoList;
    }

    @Override
    public void run() {
        // The load may end after the fragment's view is gone.
        if (fragment.getView() == null) {
            return;
        }
        fragment.adapter.setList(videoList);
        fragment.mGroupVideoEmpty.setVisibility(videoList.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.mRvVideo.setVisibility(videoList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
