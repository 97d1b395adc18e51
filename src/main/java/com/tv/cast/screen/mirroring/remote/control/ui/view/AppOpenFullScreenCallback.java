/*
 * Passes the full-screen events of one shown app-open ad to the app's AdShowCallback and updates
 * its AppOpenManager. On dismissal and on a failed show, it clears isShowingAd and removes the
 * unit's kept ad before telling the callback. Only a dismissal starts the next load. That load
 * uses the context held weakly, so this callback does not keep that context reachable. Each
 * callback call is skipped when no callback was given.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

import java.lang.ref.WeakReference;

/**
 * Follows an app-open ad on screen: tells the show callback and, once the ad is gone (closed or
 * failed to show), forgets it and loads the next one.
 */
public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;
    public final AdShowCallback callback;
    public final AdShowParams entry;
    public final WeakReference<Context> contextRef;

    public AppOpenFullScreenCallback(AppOpenManager manager, AdShowCallback callback, AdShowParams entry, WeakReference<Context> contextRef) {
        this.manager = manager;
        this.callback = callback;
        this.entry = entry;
        this.contextRef = contextRef;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.isShowingAd = false;
        manager.removeAd(entry.adInfo);
        if (callback != null) {
            callback.onAdClosed();
            callback.onAdFinished(true);
        }
        // If the context has been collected, contextRef.get() is null and that null goes straight
        // to startLoad. No load callback is given, so nobody is told when the new ad arrives.
        manager.startLoad(contextRef.get(), entry.adInfo, null);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        manager.isShowingAd = false;
        manager.removeAd(entry.adInfo);
        if (callback != null) {
            // A null SDK error becomes code -1.
            callback.onAdFailedToShow(new AdError(adError == null ? -1 : adError.getCode()));
            callback.onAdFinished(false);
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        if (callback != null) {
            callback.onAdShowed();
        }
    }

    @Override
    public void onAdImpression() {
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            callback.onAdClicked();
        }
    }
}
