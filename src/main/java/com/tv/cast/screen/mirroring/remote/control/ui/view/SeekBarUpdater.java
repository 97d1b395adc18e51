package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.AudioFragment;

import java.util.TimerTask;

public class SeekBarUpdater extends TimerTask {
    public final AudioFragment fragment;

    public SeekBarUpdater(AudioFragment audioFragment) {
        this.fragment = audioFragment;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread. It skips the update while isTrackingTouch is set, there is no
        // player, or the player is not playing.
        if (!this.fragment.isTrackingTouch && this.fragment.player != null && this.fragment.player.isPlaying()) {
            this.fragment.mSeekBar.setProgress(this.fragment.player.getCurrentPosition());
        }
    }
}
