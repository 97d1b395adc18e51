package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.os.Handler;

/**
 * Runs each second while the splash waits: shows its ad once loaded, and finishes the splash when
 * the ad closed or the timeout passed; until then it posts itself again.
 */
public class TimeoutRunnable implements Runnable {
    public final SplashTimeoutCallback callback;
    public final long startTime;
    public final int timeout;
    public final Handler handler;
    /** Time waited so far, counted by the runs (one a second), in ms. */
    public long waited;

    public TimeoutRunnable(SplashTimeoutCallback callback, long startTime, int timeout, Handler handler) {
        this.callback = callback;
        this.startTime = startTime;
        this.timeout = timeout;
        this.handler = handler;
    }

    @Override
    public void run() {
        if (callback.finished || callback.adShown) {
            return;
        }
        if (callback.showAdIfReady()) {
            return;
        }
        waited += 1000L;
        if (waited >= timeout) {
            callback.finish();
        } else {
            handler.postDelayed(this, 1000L);
        }
    }
}
