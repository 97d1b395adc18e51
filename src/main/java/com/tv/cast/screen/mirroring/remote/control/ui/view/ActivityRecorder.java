package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity started last, for the ad SDK.
 */
public class ActivityRecorder {
    public static final ActivityRecorder instance = new ActivityRecorder();
    public WeakReference<Activity> current;

    public void record(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
