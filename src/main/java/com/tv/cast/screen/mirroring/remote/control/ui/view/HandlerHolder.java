package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler the ad code posts its delayed tasks to. */
public final class HandlerHolder {
    private static final HandlerHolder INSTANCE = new HandlerHolder();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerHolder getInstance() {
        return INSTANCE;
    }
}
