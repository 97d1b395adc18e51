package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Base of the full-screen ad manager (app-open): loads one ad per unit, keeps it until shown or
 * out of date, and hands it to the listener that waits for it.
 */
public abstract class BaseAdManager extends BaseAdLoader<Object, AdRequestParams, LoadCallback<Object>, AdLoader> {
    /** The listener of a load asked for while the unit was loading; told when that load ends. */
    public AppOpenLoadListener pendingCallback;

    /** The ad format: 1 app-open. */
    public abstract int getType();

    public abstract AdConfig getConfig();

    /** A load request of the unit; {@code reload} forces a new load. */
    public abstract AdLoadEntry createAdEntity(AdUnit adInfo, boolean reload);

    @Override
    public AdLoader getLoader() {
        return null;
    }

    @Override
    public int getMaxRetries() {
        return 3;
    }

    public void startLoad(Context context, AdUnit adInfo, @Nullable LoadCallback callback) {
        loadAd(context, createAdEntity(adInfo, false), callback);
    }

    public void reloadAd(Context context, AdUnit adInfo, @Nullable LoadCallback callback) {
        loadAd(context, createAdEntity(adInfo, true), callback);
    }

    /** True when the unit has a loaded ad that is not out of date. */
    public boolean isAdReady(AdUnit adInfo) {
        return adInfo != null && getAd(adInfo) != null && adInfo.status == 1
                && System.currentTimeMillis() - adInfo.loadedAt < adInfo.timeout;
    }

    /** The ads-on check. */
    public boolean canShow() {
        return AppUtils.isAdEnabled(AdManager.INSTANCE.getContext());
    }

    public boolean isTimeAllowed(long remaining) {
        return remaining >= 0;
    }

    public void logShowError(Context context, AdShowParams entry, int code) {
        AdLogger.decode(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, entry.adInfo, entry.placement, AdLogger.decode(new byte[]{}, new byte[]{}) + code);
    }

    public void logShowWhileLoading(Context context, AdUnit unit, String placement) {
        AdLogger.decode(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, unit, placement, AdLogger.decode(new byte[]{}, new byte[]{}));
    }

    /** The SDK load callback of a request: keeps the loaded ad and tells the waiting listeners. */
    public AdLoadCallback<AppOpenAd> createLoadCallback(Context context, AdLoadRequest entry, @Nullable AppOpenLoadListener holder) {
        return new AdLoadCallback<AppOpenAd>() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                putAd(entry.adInfo, ad);
                entry.adInfo.loadedAt = System.currentTimeMillis();
                entry.adInfo.setStatus(1);
                deliver(holder, ad);
                AppOpenLoadListener waiting = pendingCallback;
                pendingCallback = null;
                deliver(waiting, ad);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                entry.adInfo.setStatus(2);
                onErrorCode(context, entry, error == null ? -1 : error.getCode());
                AdError adError = error == null ? null : new AdLoadError(error);
                if (holder != null) {
                    holder.onAdFailedToLoad(adError);
                }
                AppOpenLoadListener waiting = pendingCallback;
                pendingCallback = null;
                if (waiting != null) {
                    waiting.onAdFailedToLoad(adError);
                }
            }
        };
    }

    private void deliver(@Nullable AppOpenLoadListener listener, AppOpenAd ad) {
        if (listener == null) {
            return;
        }
        LoadedInterstitial loaded = listener.owner.loadedAd = new LoadedInterstitial(new InterstitialAdWrapper(2, ad));
        if (listener.callback != null) {
            listener.callback.deliverResult(loaded);
        }
    }
}
