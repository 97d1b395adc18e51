package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;

/**
 * The splash's wait: shows the splash ad once it is loaded and hands over (once) when it closes or
 * when the wait times out.
 */
public class SplashTimeoutCallback {
    public final AdManager adManager;
    public final SplashListener listener;
    public boolean adShown;
    public boolean finished;

    public SplashTimeoutCallback(AdManager adManager, SplashListener listener) {
        this.adManager = adManager;
        this.listener = listener;
    }

    /** Shows the loaded ad over the splash; the splash hands over when it closes. */
    public boolean showAdIfReady() {
        Activity activity = adManager.currentActivity == null ? null : adManager.currentActivity.get();
        if (adShown || activity == null || !adManager.isReady()) {
            return false;
        }
        adShown = true;
        adManager.showInterstitial(activity, "Inter_Splash", shown -> finish());
        return true;
    }

    /** Hands over to the main screen, only the first time. */
    public void finish() {
        if (!finished) {
            finished = true;
            listener.onFinish();
        }
    }
}
