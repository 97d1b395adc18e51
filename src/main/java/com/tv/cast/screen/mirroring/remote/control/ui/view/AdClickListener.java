package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Told when an interstitial gate is done: {@code shown} is false when no ad was shown, and the
 * screen then goes on as after an ad.
 */
public interface AdClickListener {
    void onAdClosed(boolean shown);
}
