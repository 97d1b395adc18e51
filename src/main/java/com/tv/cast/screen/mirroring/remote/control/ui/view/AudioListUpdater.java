package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.AudioFragment;

/**
 * Posted by AudioLoadTask to the UI thread: shows the loaded songs, or the empty state when there
 * are none.
 */
public final class AudioListUpdater implements Runnable {
    public final AudioFragment fragment;

    public AudioListUpdater(AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The view may be gone by the time the load finishes.
        if (fragment.getView() == null || fragment.adapter == null) {
            return;
        }
        fragment.adapter.setList(fragment.mediaList);
        boolean empty = fragment.mediaList == null || fragment.mediaList.isEmpty();
        fragment.mGroupAudioEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.mRvAudio.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
