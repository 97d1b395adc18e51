/*
 * Forwards a preload's load result. It updates the unit's state in AdRegistry, reports to the
 * PreloadCallback if there is one, then passes the same event to any listener registered in
 * adListeners for that unit.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The ad listener of a preload: keeps the unit's load state, tells the preload callback, then the
 * listener of a load that waited for this one.
 */
public class PreloadAdListener extends AdListener {
    public final AdRegistry loader;
    public final PreloadCallback callback;
    public final AdLoadEntry request;

    public PreloadAdListener(AdRegistry loader, PreloadCallback callback, AdLoadEntry request) {
        this.loader = loader;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onAdLoaded() {
        // The load time is stamped on the unit before anyone is told, so listeners can read it.
        request.unit.loadedAt = System.currentTimeMillis();
        loader.setLoadState(request.unit, "", 1);
        if (callback != null) {
            callback.onLoadSuccess(new AdLoadResult<>(loader.getAd(request.unit)));
        }
        AdListener waiting = (AdListener) loader.adListeners.get(request.unit);
        if (waiting != null) {
            waiting.onAdLoaded();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        loader.setLoadState(request.unit, "", 2);
        // A null error is reported as code -1.
        loader.onErrorCode(AdManager.INSTANCE.getContext(), request, error == null ? -1 : error.getCode());
        if (callback != null) {
            callback.onLoadFailure(error == null ? null : new AdLoadError(error));
        }
        // The registered listener is told last, after the state and the error code have been
        // recorded.
        AdListener waiting = (AdListener) loader.adListeners.get(request.unit);
        if (waiting != null) {
            waiting.onAdFailedToLoad(error);
        }
    }
}
