package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.AudioFragment;

/**
 * A tap on a song selects it: with a device ready it goes to the TV, otherwise it plays (or
 * pauses/resumes) on the phone.
 */
public final class AudioItemClickListener implements OnItemClickListener {
    public final AudioFragment fragment;

    public AudioItemClickListener(AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        fragment.selectedIndex = position;
        if (ConnectionManager.getInstance().isDeviceReady(fragment.activity)) {
            fragment.castSelectedAudio();
        } else {
            fragment.togglePlay();
        }
    }
}
