/*
 * Loads Google Mobile Ads banner AdViews, caches them per ad unit in the inherited registry, and
 * places them in caller containers. Each unit carries a load state: 0 is loading, 1 is loaded and
 * 2 is failed. loadBanner records the params and callback under a key, then builds an AdListener
 * that updates state, logs events, retries on failure and attaches the loaded view. preload warms
 * views for a queued loader, and recreateAndLoad swaps in a fresh AdView before handing off to
 * reloadAd, which issues the request. Registry state is guarded by `lock`; the callback and
 * pending-listener maps are guarded by `this`.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public class BannerAdManager extends AdRegistry<AdSlotEntry> {
    @SuppressLint("StaticFieldLeak")
    public static final BannerAdManager INSTANCE = new BannerAdManager();

    /**
     * The callback is cast to BaseAdLoader.QueueCallback without a check. Every branch either
     * finishes the queue step with onFinished(null), advances the loader's queue directly, or
     * starts a load whose PreloadAdListener reports back later. Preload state is tracked under the
     * empty key.
     */
    @Override
    public void preload(PreloadRequest request, @Nullable PreloadCallback callback) {
        BannerAdEntry bannerRequest = (BannerAdEntry) request;
        AdManager.INSTANCE.ensureInit();
        if (getConfig().enabled && bannerRequest != null) {
            // In test mode the unit id is replaced before the empty-id check below, so that check
            // applies to the replacement.
            if (AdManager.INSTANCE.isTestMode()) {
                String debugUnitId = Strings.trace(new byte[] {}, new byte[] {});
                bannerRequest.unit.adUnitId = debugUnitId;
            }
            AdUnit unit = bannerRequest.unit;
            if (unit != null && !TextUtils.isEmpty(unit.adUnitId)) {
                BaseAdView view = (AdView) getAd(bannerRequest.unit);
                // A load is skipped only when all three hold: a view is cached, its state is 1 and
                // it has not expired.
                if (view != null && getLoadState(bannerRequest.unit, "") == 1 && !isExpired(bannerRequest.unit)) {
                    // already loaded: continue with the next queued request
                    BaseAdLoader.QueueCallback queueCallback = (BaseAdLoader.QueueCallback) callback;
                    Strings.trace(new byte[] {}, new byte[] {});
                    // The queue is advanced here because no listener will fire. loadNext receives
                    // the head and the same onDone, so onDone runs only once the queue is empty.
                    if (queueCallback.loader.queue.isEmpty()) {
                        queueCallback.onDone.run();
                    } else {
                        PreloadRequest next = queueCallback.loader.queue.remove(0);
                        queueCallback.loader.loadNext(next, queueCallback.onDone);
                    }
                } else {
                    synchronized (lock) {
                        // If the request is not flagged as reloading but the state is already 0, a
                        // load is in flight, so this step finishes without sending a second
                        // request.
                        if (!bannerRequest.reloading && getLoadState(bannerRequest.unit, "") == 0) {
                            Strings.trace(new byte[] {}, new byte[] {});
                            ((BaseAdLoader.QueueCallback) callback).onFinished(null);
                        } else {
                            bannerRequest.unit.errorCode = -1;
                            PreloadAdListener listener = new PreloadAdListener(this, callback, bannerRequest);
                            // A cached view is reused and only its listener is swapped, so the new
                            // PreloadAdListener receives this load's result.
                            if (view != null) {
                                Strings.trace(new byte[] {}, new byte[] {});
                                view.setAdListener(listener);
                            } else {
                                Strings.trace(new byte[] {}, new byte[] {});
                            }
                            Strings.trace(new byte[] {}, new byte[] {});
                            // Size and unit id must be set on a new AdView before loadAd is
                            // called.
                            if (view == null) {
                                view = new AdView(AdManager.INSTANCE.getContext());
                                view.setAdSize(bannerRequest.adSize);
                                view.setAdUnitId(bannerRequest.unit.adUnitId);
                                view.setAdListener(listener);
                            }
                            // The view is stored and set to state 0 before loadAd. A concurrent
                            // preload then hits the in-flight check above instead of loading
                            // again.
                            putAd(bannerRequest.unit, view);
                            setLoadState(bannerRequest.unit, "", 0);
                            clearShown(bannerRequest.unit);
                            AdRequest.Builder builder = new AdRequest.Builder();
                            Objects.requireNonNull(getConfig());
                            // 60000 ms gives each banner request a 60-second HTTP timeout.
                            view.loadAd(builder.setHttpTimeoutMillis(60000).build());
                        }
                    }
                }
            } else {
                // A unit without an id is marked failed (2), so later state checks see a failure
                // rather than an idle unit.
                AdUnit failedUnit = bannerRequest.unit;
                if (failedUnit != null) {
                    setLoadState(failedUnit, "", 2);
                }
                ((BaseAdLoader.QueueCallback) callback).onFinished(null);
            }
        } else {
            ((BaseAdLoader.QueueCallback) callback).onFinished(null);
        }
    }

    /**
     * Only direct children are searched, and the first AdView found is returned. It returns null
     * for an empty container or when no child is an AdView.
     */
    public final AdView findAdView(ViewGroup parent) {
        if (parent.getChildCount() <= 0)
            return null;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View c = parent.getChildAt(i);
            if (c instanceof AdView)
                return (AdView) c;
        }
        return null;
    }

    @Override
    public AdConfig getConfig() {
        // The config is read from AdManager's settings on every call, so a change to the enabled
        // or cache flags applies to the next check.
        return AdManager.INSTANCE.getSettings().bannerConfig;
    }

    /**
     * Returns true only when child is the first AdView among parent's direct children and parent
     * is its actual parent. Example: with two AdViews in the container and child second, this
     * returns false, and attachAdView clears both and re-adds child.
     */
    public final boolean isAdViewAttached(ViewGroup parent, AdView child) {
        if(child == null)
            return false;
        if (findAdView(parent) != child)
            return false;
        if (child.getParent() == null)
            return false;
        if (child.getParent() != parent)
            return false;
        return true;
    }

    /**
     * Returns early when params or their container is null. Otherwise the key from recordTag ties
     * together the record, the callback and the load state. It then either reuses the cached view
     * or starts or parks a load, and finally attaches the view to the container.
     */
    public void loadBanner(Context context, BannerAdEntry params, @Nullable AdSlotEntry callback) {
        AdManager.INSTANCE.ensureInit();
        if(params == null || params.getContainer() == null) {
            Strings.trace(new byte[] {}, new byte[] {});
            if (callback != null) {
                BannerAdCallback bannerCallback = (BannerAdCallback) callback;
            }
            return;
        }

        String key = recordTag(params);
        synchronized (lock) {
            // A key whose view is already destroyed stops here, before any record or callback is
            // stored.
            if(isViewDestroyed(key))
                return;

            if (getConfig().enabled) {
                // Only the first callback registered for a key is kept; later calls reuse it.
                if (getCallback(key) == null) {
                    synchronized (this) {
                        ArrayMap<String, AdSlotEntry> callbacks = this.callbacks;
                        if (callbacks != null)
                            callbacks.put(key, callback);
                    }
                }
                attachCallback(getCallback(key));
            }
            putRecord(key, params);
            registerUnit(params.unit, key);
            logImpression(context, params.unit, params.placement);
        }

        WeakReference<Context> mContextRef = new WeakReference<>(context);

        if (AdManager.INSTANCE.isTestMode())
            params.unit.adUnitId = Strings.trace(new byte[] {}, new byte[] {});

        // With no live context, no unit or an empty id, the unit's stored errorCode is reported
        // and the state is set to failed.
        if(mContextRef.get() == null || params.unit == null || TextUtils.isEmpty(params.unit.adUnitId)) {
            if (params.unit != null) {
                onErrorCode(context, params, params.unit.errorCode);
                setLoadState(params.unit, key, 2);
            }
            if (callback != null) {
                BannerAdCallback bannerCallback = (BannerAdCallback) callback;
            }
            return;
        }

        // Each callback looks up the current record and callback by unitTag(unit), falling back to
        // the captured params. A later loadBanner for the same unit therefore changes what this
        // listener uses.
        final AdListener listener = new AdListener() {
            public AdUnit unit = params.unit;

            @Override
            public void onAdLoaded() {
                Strings.trace(new byte[] {}, new byte[] {});
                String k = unitTag(unit);
                AdSlotEntry cb = getCallback(k);
                BannerAdEntry p = (BannerAdEntry) getRecord(k);
                if(p == null)
                    p = params;

                // The load time and state 1 are recorded before the frame is shown and the view
                // attached.
                p.unit.loadedAt = System.currentTimeMillis();
                AdUnit loadedUnit = p.unit;
                setLoadState(loadedUnit, k, 1);
                AdView ad = (AdView) getAd(p.unit);
                if (getConfig().enabled) {
                    if (cb != null) {
                        BannerAdCallback bannerCallback = (BannerAdCallback) cb;
                        // The banner frame is made visible only while the activity is not
                        // finishing.
                        if (!bannerCallback.activity.isFinishing())
                            bannerCallback.activity.mFrameBanner.setVisibility(View.VISIBLE);
                    }
                    markShown(context, p, cb);
                } else {
                    if (callback != null) {
                        BannerAdCallback bannerCallback = (BannerAdCallback) callback;
                        if (!bannerCallback.activity.isFinishing())
                            bannerCallback.activity.mFrameBanner.setVisibility(View.VISIBLE);
                    }
                }

                if(p.getContainer() != null)
                    attachAdView(p.getContainer(), ad);
            }

            @Override
            public void onAdImpression() {

                Strings.trace(new byte[] {}, new byte[] {});
                String k = unitTag(unit);
                AdSlotEntry cb = getCallback(k);
                BaseAdEntry p = (BannerAdEntry) getRecord(k);

                if (p == null)
                    p = params;
                // The FALSE flag is put in place just before a fresh load and removed here.
                // Revenue is therefore logged on the first impression after a load, not on repeat
                // impressions.
                if (loadingFlags.get(unit) != null
                        && Boolean.FALSE.equals(loadingFlags.get(unit))) {
                    loadingFlags.remove(unit);
                    logAdRevenue(context, unit, p.placement);
                }

                if (!getConfig().enabled) {
                    if (callback != null)
                        Objects.requireNonNull(callback);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError err) {

                Strings.trace(new byte[] {}, new byte[] {});

                String k = unitTag(unit);
                AdSlotEntry cb = getCallback(k);
                BannerAdEntry p = (BannerAdEntry) getRecord(k);

                if (p == null)
                    p = params;

                // On failure the state becomes 2 and the revenue flag is dropped. A null error is
                // reported as code -1.
                setLoadState(unit, k, 2);
                loadingFlags.remove(unit);
                onErrorCode(context, p, err == null ? -1 : err.getCode());
                if (getConfig().enabled) {
                    // A retry is scheduled with the application context only when enabled, the
                    // unit id is non-empty and the weakly held context is still alive.
                    if (!TextUtils.isEmpty(unit.adUnitId) && mContextRef.get() != null) {
                        Objects.requireNonNull(getConfig());
                        BaseAdLoader loader = BannerAdManager.this;
                        Context applicationContext = mContextRef.get().getApplicationContext();
                        err.getCode();
                        err.getDomain();
                        err.getMessage();
                        loader.scheduleLoad(applicationContext, p, k, cb);
                    }
                } else {
                    if (callback != null) {
                        Objects.requireNonNull((BannerAdCallback) callback);
                    }
                }
            }

            @Override
            public void onAdClosed() {
                Strings.trace(new byte[] {}, new byte[] {});
                if (!getConfig().enabled) {
                    if (callback != null)
                        Objects.requireNonNull(callback);
                }
            }

            @Override
            public void onAdOpened() {
                Strings.trace(new byte[] {}, new byte[] {});

                if (!getConfig().enabled) {
                    if (callback != null)
                        Objects.requireNonNull(callback);
                }
            }

            @Override
            public void onAdClicked() {

                Strings.trace(new byte[] {}, new byte[] {});

                String k = unitTag(unit);
                AdSlotEntry cb = getCallback(k);
                BaseAdEntry p = (BannerAdEntry) getRecord(k);

                if (p == null)
                    p = params;

                logAdClicked(context, p.unit, p.placement);

                if (!getConfig().enabled) {
                    if (callback != null)
                        Objects.requireNonNull(callback);
                }
            }
        };

        // A cached view gets this listener, so its next events go to this call's callbacks.
        AdView view = (AdView) getAd(params.unit);
        if (view != null) {
            Strings.trace(new byte[] {}, new byte[] {});
            view.setAdListener(listener);
        } else {
            Strings.trace(new byte[] {}, new byte[] {});
        }

        // A fresh load path is taken when the config is disabled, no view is cached, or isStale
        // says so. The FALSE flag arms the one-time revenue logging in onAdImpression.
        if (!getConfig().enabled || view == null || isStale(params)) {

            loadingFlags.put(params.unit, Boolean.FALSE);
            synchronized (lock) {
                params.unit.errorCode = -1;
                // When a load is already in progress for this key, the listener is parked in
                // adListeners by unit rather than starting a second request. recreateAndLoad later
                // removes it.
                if (!params.reloading && getLoadState(params.unit, key) == 0) {
                    Strings.trace(new byte[] {}, new byte[] {});
                    AdUnit unit = params.unit;
                    synchronized (this) {
                        HashMap<AdUnit, AdListener> pendingListeners = this.adListeners;
                        if (pendingListeners != null)
                            pendingListeners.put(unit, listener);
                    }
                } else {
                    Strings.trace(new byte[] {}, new byte[] {});
                    recreateAndLoad(params, key, listener);
                }
            }
            return;
        }

        Strings.trace(new byte[] {}, new byte[] {});

        logAdClosed(context, params.unit, params.placement);

        // From here a view is cached and the config is enabled. A reload or pending load recreates
        // the view. An already-loaded unit with a callback is marked shown once and its frame made
        // visible.
        if(params.reloading || hasPendingLoad(params.unit, key)) {
            Strings.trace(new byte[]{}, new byte[]{});
            recreateAndLoad(params, key, listener);
        } else if (getCallback(key) != null && getLoadState(params.unit, key) == 1) {
            Strings.trace(new byte[]{}, new byte[]{});
            if (!isShown(params.unit))
                markShown(mContextRef.get(), params, getCallback(key));
            BannerAdCallback bannerCallback = (BannerAdCallback) getCallback(key);
            if (!bannerCallback.activity.isFinishing())
                bannerCallback.activity.mFrameBanner.setVisibility(View.VISIBLE);
        }

        if(params.getContainer() != null)
            attachAdView(params.getContainer(), view);
    }

    /**
     * Under `lock` this stamps requestedAt, stores the record, clears the shown flag, cancels any
     * scheduled task for the key, sets state 0 and clears `reloading`. It then loads the cached
     * view with the same 60-second timeout. If no view is cached, the state is still set to 0 but
     * no request is sent.
     */
    public final void reloadAd(BannerAdEntry params) {
        BaseAdView view;
        synchronized (lock) {
            long now = System.currentTimeMillis();
            params.unit.requestedAt = now;

            String key = recordTag(params);
            putRecord(recordTag(params), params);

            clearShown(params.unit);
            cancelTask(key);
            // ad states: 0 = loading, 1 = loaded, 2 = failed
            setLoadState(params.unit, key, 0);
            params.reloading = false;
            putRecord(key, params);

            view = (AdView) getAd(params.unit);
            if (view != null) {
                AdRequest.Builder builder = new AdRequest.Builder();
                Objects.requireNonNull(getConfig());
                view.loadAd(builder.setHttpTimeoutMillis(60000).build());
            }
        }
    }

    /**
     * The replacement is stored with putAd before reloadAd, because reloadAd loads whatever view
     * getAd returns. The parked listener is dropped since it is now set on the replacement.
     */
    public final void recreateAndLoad(BannerAdEntry params, String key, AdListener listener) {
        BaseAdView replacement = new AdView(AdManager.INSTANCE.getContext());
        replacement.setAdSize(params.adSize);
        replacement.setAdUnitId(params.unit.adUnitId);
        replacement.setAdListener(listener);
        params.reloading = false;
        AdUnit unit = params.unit;
        synchronized (this) {
            adListeners.remove(unit);
        }
        putAd(params.unit, replacement);
        reloadAd(params);
    }

    /**
     * Does nothing when caching is disabled. Otherwise it removes every direct AdView child and
     * leaves other children in place.
     */
    public final void removeAdViews(ViewGroup container) {
        if(!getConfig().cacheEnabled)
            return;
        if (container == null || container.getChildCount() <= 0)
            return;
        int childCount = container.getChildCount();
        // Backwards, so a removal does not shift the children still to check.
        for (int i = childCount - 1; i >= 0; i--) {
            View child = container.getChildAt(i);
            if (child instanceof AdView)
                container.removeView(child);
        }
    }

    /**
     * Does nothing when caching is disabled. It resumes the view and returns if the view is
     * already attached to this container. Otherwise it clears other AdViews from the container,
     * skips containers whose tag names a destroyed view, detaches the view from its old parent,
     * then adds it.
     */
    public final void attachAdView(ViewGroup container, AdView view) {
        if(!getConfig().cacheEnabled)
           return;
        Strings.trace(new byte[] {}, new byte[] {});
        synchronized (lock) {
            if (container == null || view == null)
                return;
            view.resume();
            if (isAdViewAttached(container, view)) {
                Strings.trace(new byte[] {}, new byte[] {});
                return;
            }

            removeAdViews(container);
            Object ownerTag = container.getTag();
            if (ownerTag != null && isViewDestroyed(ownerTag.toString())) {
                return;
            }

            // Android's addView throws if the child already has a parent, so AdViews are first
            // removed from the old parent. A null parent is handled by removeAdViews' null check.
            removeAdViews((ViewGroup) view.getParent());
            container.addView(view);
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callers must pass a BannerAdEntry and an AdSlotEntry; both are cast unchecked.
     */
    @Override
    public void loadAd(Context context, AdRequestParams params, @Nullable LoadCallback callback) {
        loadBanner(context, (BannerAdEntry) params, (AdSlotEntry) callback);
    }
}
