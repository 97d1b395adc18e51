package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** After the app-open try on entering the main screen: with no ad shown, falls back to the interstitial. */
public class InterstitialCallback extends AdShowCallback {
    public final InterstitialAdHolder holder;
    public final InterstitialLoadCallback loadCallback;

    public InterstitialCallback(InterstitialAdHolder holder, InterstitialLoadCallback loadCallback) {
        this.holder = holder;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdFinished(boolean isShowed) {
        if (!isShowed && !loadCallback.activity.isFinishing()) {
            holder.showAd(loadCallback.activity, new FullScreenAdRequest(holder.getConfig().defaultUnit, "Inter_Enter", false), loadCallback);
        }
    }
}
