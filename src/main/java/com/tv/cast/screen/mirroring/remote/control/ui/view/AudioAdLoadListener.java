/*
 * Reacts to the two outcomes of the local-media native ad view by changing only the visibility of
 * the fragment's mAdAudio container.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.AudioFragment;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.LocalMediaNativeADView;

/** Shows the music list's ad card when its ad loaded and hides it when none did. */
public class AudioAdLoadListener implements LocalMediaNativeADView.LocalMediaAdListener {
    public final AudioFragment fragment;

    public AudioAdLoadListener(AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        // A null mAdAudio means there is no container to change, so the callback does nothing.
        if (fragment.mAdAudio != null) {
            fragment.mAdAudio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailed() {
        if (fragment.mAdAudio != null) {
            // GONE rather than INVISIBLE, so the empty card takes no room in the list's layout.
            fragment.mAdAudio.setVisibility(View.GONE);
        }
    }
}
