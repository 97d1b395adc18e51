package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.ViewGroup;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.WebBrowseActivity;

/**
 * Posted to the browser's status bar view once it is laid out: gives the view the height of the
 * system status bar, so the content starts below it.
 */
public final class StatusBarPostRunnable implements Runnable {
    public final WebBrowseActivity activity;

    public StatusBarPostRunnable(WebBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ViewGroup.LayoutParams params = activity.statusBarView.getLayoutParams();
        params.height = StatusBarHelper.getStatusBarHeight(activity);
        activity.statusBarView.setLayoutParams(params);
    }
}
