package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;

/**
 * Pairs an activity with a title; both are fixed at construction.
 */
public final class ActivityKey {
    public final MainActivity activity;
    public final String title;

    public ActivityKey(MainActivity activity, String str) {
        this.activity = activity;
        this.title = str;
    }
}
