/*
 * Runs after an ad show to close the waiting dialog, clear AppOpenManager's showing flag, and
 * report the result.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** Closes the dialog shown after an app-open ad (show mode 2) and then ends the show. */
public class DialogDismissTask implements Runnable {
    public final AdShowCallback listener;
    public final AdShowParams entry;
    public final AdShowCallback callback;
    public final boolean isShowed;

    public DialogDismissTask(AdShowCallback listener, AdShowParams entry, AdShowCallback callback, boolean isShowed) {
        this.listener = listener;
        this.entry = entry;
        this.callback = callback;
        this.isShowed = isShowed;
    }

    @Override
    public void run() {
        // Dismisses only a dialog that exists and is still on screen.
        if (entry.dialog != null && entry.dialog.isShowing()) {
            entry.dialog.dismiss();
        }
        // The flag is cleared before the callback runs, so the callback sees no ad showing.
        AppOpenManager.instance.isShowingAd = false;
        // The callback may be null, and isShowed is passed through unchanged.
        if (callback != null) {
            callback.onAdFinished(isShowed);
        }
    }
}
