/*
 * Runs once per scheduling: it closes the entry's dialog, then hands the activity, entry and ad
 * listener to AppOpenManager.showAppOpenAd.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Shows the app-open ad once its loading dialog (show mode 1) has been up for the delay. */
public class ShowAdTask implements Runnable {
    public final AppOpenManager manager;
    public final AdShowParams entry;
    /**
     * Weak, so the waiting task does not keep a closed activity alive; get() may then give null,
     * which is passed on unchanged.
     */
    public final WeakReference<Activity> activityRef;
    public final AdShowCallback adListener;
    public final AdShowCallback callback;

    public ShowAdTask(AppOpenManager manager, AdShowParams entry, WeakReference<Activity> activityRef, AdShowCallback adListener, AdShowCallback callback) {
        this.manager = manager;
        this.entry = entry;
        this.activityRef = activityRef;
        this.adListener = adListener;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Only a dialog still on screen is dismissed, and this happens before the ad is shown.
        if (entry.dialog != null && entry.dialog.isShowing()) {
            entry.dialog.dismiss();
        }
        manager.showAppOpenAd(activityRef.get(), entry, adListener);
    }
}
