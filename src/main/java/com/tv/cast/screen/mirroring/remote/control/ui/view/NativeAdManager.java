/*
 * Manages native ads for view slots through one shared instance, keying each slot by a tag string
 * computed from its AdRecord. Per-tag callbacks and records, and per-unit cached ads, load states
 * and listener maps, live in the superclass. loadNativeAd and preload either serve a cached,
 * unexpired ad or start an AdLoader request. That request's listeners set the load state to 1 on
 * success and 2 on failure, and state 0 marks a request in flight. Results go to the tag's
 * registered callback when the config is enabled, or to the caller's callback otherwise.
 * onViewVisible, onViewHidden and destroyAd track a slot's view lifecycle by reading the view's
 * tag, and shared maps are guarded by the inherited lock or by synchronizing on the instance.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public class NativeAdManager extends AdRegistry {
    /**
     * Single shared instance used by all callers; the lint warning about Android objects reachable
     * from a static field is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    public static final NativeAdManager INSTANCE = new NativeAdManager();
    /**
     * Read from the global AdManager settings on every call, so each enabled check and options
     * lookup below sees the current settings rather than a snapshot.
     */
    @Override
    public AdConfig getConfig() {
        return AdManager.INSTANCE.getSettings().adConfig;
    }
    /**
     * Holds native-ad listeners parked for a unit while another request for that unit is in
     * flight; an actual new load clears the entry.
     */
    public HashMap<AdUnit, NativeAd.OnNativeAdLoadedListener> nativeLoadedListeners = new HashMap<>();

    @Override
    public void loadAd(Context context, AdRequestParams params, @Nullable LoadCallback callback) {
        // The casts require an AdRecord and an AdListenerBase; any other implementation of the
        // parameter types throws ClassCastException.
        this.loadNativeAd(context, (AdRecord) params, (AdListenerBase) callback);
    }

    @Override
    public void preload(PreloadRequest request, @Nullable PreloadCallback callback) {
        // Preloads a native ad for a unit without a view; on its early-exit paths the callback is
        // cast to BaseAdLoader.QueueCallback, so callers must pass that type.
        AdLoadRequest adLoadRequest = (AdLoadRequest) request;
        AdManager.INSTANCE.ensureInit();
        // A missing request, unit or unit id ends the preload at once with onFinished(null), so
        // anything waiting on the callback can move on.
        if (adLoadRequest == null || adLoadRequest.unit == null || TextUtils.isEmpty(adLoadRequest.unit.adUnitId)) {
            ((BaseAdLoader.QueueCallback) callback).onFinished(null);
            return;
        }
        if (AdManager.INSTANCE.isTestMode()) {
            String testUnitId = AdLogger.resolve(new byte[]{}, new byte[]{});
            // The id is written into the shared unit object, so later loads of the same unit use
            // it too.
            adLoadRequest.unit.adUnitId = testUnitId;
        }
        NativeAd nativeAd = (NativeAd) getAd(adLoadRequest.unit);
        // A network fetch happens when ads are disabled in config, nothing is cached, or the
        // cached ad has expired; otherwise a fresh cached ad may be handed to the current callback
        // instead.
        if (!getConfig().enabled || nativeAd == null || isExpired(adLoadRequest.unit)) {
            adLoadRequest.unit.errorCode = -1;
            synchronized (this.lock) {
                // State 0 means a request is already in flight, so unless forceFetch is set no
                // duplicate is started and the queue is simply told this preload is finished.
                if (!adLoadRequest.forceFetch && getLoadState(adLoadRequest.unit, "") == 0) {
                    AdLogger.resolve(new byte[]{}, new byte[]{});
                    ((BaseAdLoader.QueueCallback) callback).onFinished(null);
                    return;
                }
                // Setting state 0 while holding the lock claims the load, so a concurrent preload
                // or loadNativeAd for the unit sees it as in flight.
                setLoadState(adLoadRequest.unit, "", 0);
            }
            PreloadAdListener adListener = new PreloadAdListener(this, callback, adLoadRequest);
            NativeAdLoadListener loadedListener = new NativeAdLoadListener(this, adLoadRequest, callback);
            AdLogger.resolve(new byte[]{}, new byte[]{});
            // Clears the unit's shown marker so the ad about to load is treated as not yet shown.
            clearShown(adLoadRequest.unit);
            AdLoader.Builder builder = new AdLoader.Builder(AdManager.INSTANCE.getContext(), adLoadRequest.unit.adUnitId);
            builder.forNativeAd(loadedListener);
            builder.withNativeAdOptions(adLoadRequest.options);
            AdLoader loader = builder.withAdListener(adListener).build();
            Objects.requireNonNull(getConfig());
            // Requests a single ad with a 60 000 ms HTTP timeout.
            loader.loadAds(new AdRequest.Builder().setHttpTimeoutMillis(60000).build(), 1);
        } else if (!adLoadRequest.forceFetch && !hasPendingLoad(adLoadRequest.unit, "") && getLoadState(adLoadRequest.unit, "") == 1 && !isExpired(adLoadRequest.unit) && getCurrentCallback() != null) {
            ((AdListenerBase) getCurrentCallback()).onLoadSuccess(new NativeAdResult(nativeAd));
        }
    }

    public void loadAdIntoView(Context context, ViewGroup viewGroup, AdUnit unit, String slotId, AdListenerBase callback) {
        NativeAdOptions options = getConfig().options;
        Objects.requireNonNull(getConfig());
        // Builds a record for the view slot using the configured native options and delegates to
        // the main load path.
        this.loadNativeAd(context, new AdRecord(unit, slotId, viewGroup, options, 0), callback);
    }

    /**
     * Registers the callback and record under the slot's tag, then serves a cached ad, parks
     * listeners behind an in-flight request, or starts a new request.
     */
    public void loadNativeAd(Context context, AdRecord record, @Nullable AdListenerBase callback) {
        AdManager.INSTANCE.ensureInit();
        // A null record or unit is only logged; the callback is not invoked.
        if (record == null || record.getUnit() == null) {
            AdLogger.resolve(new byte[]{}, new byte[]{});
            return;
        }
        String unitTag = recordTag(record);
        synchronized (this.lock) {
            // A tag whose view was destroyed stops here, before its callback or record is
            // registered again.
            if (isViewDestroyed(unitTag)) {
                return;
            }
            if (getConfig().enabled) {
                // Only the first callback for a tag is stored; later calls with a different
                // callback keep the original, and attachCallback makes the stored one current.
                if (getCallback(unitTag) == null) {
                    synchronized (this) {
                        if (this.callbacks != null) {
                            this.callbacks.put(unitTag, callback);
                        }
                    }
                }
                attachCallback((AdListenerBase) getCallback(unitTag));
            }
            putRecord(unitTag, record);
            registerUnit(record.unit, unitTag);
            logImpression(context, record.unit, record.slotId);
        }
        // Held weakly so the listeners below do not keep the context alive during the request; if
        // it is cleared, the retry on failure is skipped.
        WeakReference<Context> contextRef = new WeakReference<>(context);
        if (AdManager.INSTANCE.isTestMode()) {
            String testUnitId = AdLogger.resolve(new byte[]{}, new byte[]{});
            record.unit.adUnitId = testUnitId;
        }
        // With no context or an empty unit id, the load fails at once with state 2, an error
        // record and onLoadFailure(null).
        if (contextRef.get() == null || TextUtils.isEmpty(record.unit.adUnitId)) {
            onErrorCode(contextRef.get(), record, record.unit.errorCode);
            setLoadState(record.unit, unitTag, 2);
            if (callback != null) {
                callback.onLoadFailure(null);
                return;
            }
            return;
        }
        NativeAd nativeAd = (NativeAd) getAd(record.unit);
        // A cached ad is reused only if ads are enabled, the record is not stale, it is not a
        // refresh and no request is pending; this path returns even when no callback is notified.
        if (getConfig().enabled && nativeAd != null && !isStale(record) && !record.refreshing && !hasPendingLoad(record.unit, unitTag)) {
            if (getCallback(unitTag) != null && getLoadState(record.unit, unitTag) == 1) {
                logAdClosed(context, record.unit, record.slotId);
                // markShown runs only while the unit has no shown entry, so revisiting a slot does
                // not mark it again.
                if (shownUnits.get(record.unit) == null) {
                    markShown(context, record, callback);
                }
                ((AdListenerBase) getCallback(unitTag)).onLoadSuccess(new NativeAdResult(nativeAd));
            }
            return;
        }
        // From here a request is started or parked; clearing refreshing means one refresh triggers
        // one new load.
        record.refreshing = false;
        // FALSE means this load's impression has not been counted yet; onAdImpression and
        // onViewHidden each remove it, so only the first of logAdRevenue or logAdShown fires per
        // load.
        this.loadingFlags.put(record.unit, Boolean.FALSE);
        record.unit.errorCode = -1;
        // The listener keeps only the unit and looks up the tag at each event, so events reach
        // whichever slot currently owns the unit, falling back to the record that started the
        // load.
        AdListener adListener = new AdListener() {
            public AdUnit unit;

            {
                this.unit = record.unit;
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                AdLogger.resolve(new byte[]{}, new byte[]{});
                String currentTag = NativeAdManager.this.unitTag(this.unit);
                AdListenerBase viewCallback = (AdListenerBase) NativeAdManager.this.getCallback(currentTag);
                AdRecord entry = (AdRecord) NativeAdManager.this.getRecord(currentTag);
                if (entry == null) {
                    entry = record;
                }
                // State 2 lets the next loadNativeAd pass the in-flight check and start a new
                // request.
                NativeAdManager.this.setLoadState(entry.unit, currentTag, 2);
                if (!TextUtils.isEmpty(entry.unit.adUnitId) && contextRef.get() != null) {
                    Objects.requireNonNull(NativeAdManager.this.getConfig());
                    NativeAdManager manager = NativeAdManager.this;
                    Context applicationContext = contextRef.get().getApplicationContext();
                    loadAdError.getCode();
                    loadAdError.getDomain();
                    loadAdError.getMessage();
                    // A retry is scheduled with the application context, and only while the unit
                    // id is set and the original context is still alive.
                    manager.scheduleLoad(applicationContext, entry, currentTag, callback);
                }
                NativeAdManager.this.loadingFlags.remove(entry.unit);
                // A null error is recorded with code -1.
                NativeAdManager.this.onErrorCode(context, entry, loadAdError == null ? -1 : loadAdError.getCode());
                // With ads enabled the slot's registered callback gets the failure; otherwise the
                // callback passed to this load call does.
                if (NativeAdManager.this.getConfig().enabled) {
                    if (viewCallback != null) {
                        viewCallback.onLoadFailure(loadAdError != null ? new AdLoadError(loadAdError) : null);
                    }
                } else if (callback != null) {
                    callback.onLoadFailure(loadAdError != null ? new AdLoadError(loadAdError) : null);
                }
            }

            @Override
            public void onAdImpression() {
                AdLogger.resolve(new byte[]{}, new byte[]{});
                String currentTag = NativeAdManager.this.unitTag(this.unit);
                AdListenerBase viewCallback = (AdListenerBase) NativeAdManager.this.getCallback(currentTag);
                AdRecord entry = (AdRecord) NativeAdManager.this.getRecord(currentTag);
                if (entry == null) {
                    entry = record;
                }
                // The impression is logged as revenue only while the flag is still FALSE, and
                // removing it stops onViewHidden from counting the same load again.
                if (NativeAdManager.this.loadingFlags.get(entry.unit) != null && Boolean.FALSE.equals(NativeAdManager.this.loadingFlags.get(entry.unit))) {
                    NativeAdManager.this.loadingFlags.remove(entry.unit);
                    NativeAdManager.this.logAdRevenue(context, entry.unit, entry.slotId);
                }
                if (!NativeAdManager.this.getConfig().enabled) {
                    if (callback != null) {
                        Objects.requireNonNull(callback);
                    }
                }
            }

            @Override
            public void onAdOpened() {
                AdLogger.resolve(new byte[]{}, new byte[]{});
                if (NativeAdManager.this.getConfig().enabled) {
                    String currentTag = NativeAdManager.this.unitTag(this.unit);
                    AdListenerBase viewCallback = (AdListenerBase) NativeAdManager.this.getCallback(currentTag);
                } else if (callback != null) {
                    Objects.requireNonNull(callback);
                }
            }

            @Override
            public void onAdClicked() {
                AdLogger.resolve(new byte[]{}, new byte[]{});
                String currentTag = NativeAdManager.this.unitTag(this.unit);
                AdListenerBase viewCallback = (AdListenerBase) NativeAdManager.this.getCallback(currentTag);
                AdRecord entry = (AdRecord) NativeAdManager.this.getRecord(currentTag);
                if (entry == null) {
                    entry = record;
                }
                // Clicks are logged against the unit and slot of the record currently owning the
                // unit.
                NativeAdManager.this.logEvent(context, entry.unit, entry.slotId);
                if (!NativeAdManager.this.getConfig().enabled) {
                    if (callback != null) {
                        Objects.requireNonNull(callback);
                    }
                }
            }

            @Override
            public void onAdClosed() {
                AdLogger.resolve(new byte[]{}, new byte[]{});
                if (NativeAdManager.this.getConfig().enabled) {
                    String currentTag = NativeAdManager.this.unitTag(this.unit);
                    AdListenerBase viewCallback = (AdListenerBase) NativeAdManager.this.getCallback(currentTag);
                } else if (callback != null) {
                    Objects.requireNonNull(callback);
                }
            }
        };
        // On success the ad is stamped with its load time, marked state 1, cached for the unit,
        // delivered and marked shown.
        NativeAd.OnNativeAdLoadedListener loadedListener = new NativeAd.OnNativeAdLoadedListener() {
            public AdUnit unit;

            {
                this.unit = record.unit;
            }

            @Override
            public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                String currentTag = NativeAdManager.this.unitTag(this.unit);
                AdListenerBase viewCallback = (AdListenerBase) NativeAdManager.this.getCallback(currentTag);
                AdRecord entry = (AdRecord) NativeAdManager.this.getRecord(currentTag);
                if (entry == null) {
                    entry = record;
                }
                // An empty tag means no slot currently owns the unit, so the ad is neither cached
                // nor delivered and the state is left unchanged.
                if (!TextUtils.isEmpty(currentTag)) {
                    entry.unit.loadedAt = System.currentTimeMillis();
                    AdUnit loadedUnit = entry.unit;
                    NativeAdManager.this.setLoadState(loadedUnit, currentTag, 1);
                    NativeAdManager.this.putAd(entry.unit, nativeAd);
                    AdLogger.resolve(new byte[]{}, new byte[]{});
                    if (NativeAdManager.this.getConfig().enabled) {
                        if (viewCallback != null) {
                            NativeAdResult result = new NativeAdResult(nativeAd);
                            viewCallback.onLoadSuccess(result);
                        }
                    } else if (callback != null) {
                        NativeAdResult result = new NativeAdResult(nativeAd);
                        callback.onLoadSuccess(result);
                    }
                    // Called after every delivery from a network load, unlike the cache path,
                    // which first checks the shown marker.
                    NativeAdManager.this.markShown(context, entry, callback);
                }
            }
        };
        synchronized (this.lock) {
            if (!record.refreshing && getLoadState(record.unit, unitTag) == 0) {
                // A load is already running for this unit: queue the listeners for it
                AdLogger.resolve(new byte[]{}, new byte[]{});
                AdUnit pendingUnit = record.unit;
                synchronized (this) {
                    if (this.adListeners != null) {
                        // Keeps one parked pair per unit: a later caller's listeners replace an
                        // earlier caller's.
                        this.adListeners.put(pendingUnit, adListener);
                    }
                }
                this.nativeLoadedListeners.put(record.unit, loadedListener);
                return;
            }
            // Claims the load under the lock before the request is built, so concurrent calls park
            // their listeners instead.
            setLoadState(record.unit, unitTag, 0);
        }
        // This timestamp drives the 30 s refresh check in onViewVisible.
        record.unit.requestedAt = System.currentTimeMillis();
        synchronized (this) {
            // Parked listeners are dropped because this request carries its own.
            this.adListeners.remove(record.unit);
        }
        this.nativeLoadedListeners.remove(record.unit);
        AdLogger.resolve(new byte[]{}, new byte[]{});
        clearShown(record.unit);
        // Cancels any task registered for this tag before the new request goes out.
        cancelTask(unitTag);
        AdLoader.Builder builder = new AdLoader.Builder(contextRef.get(), record.unit.adUnitId);
        builder.forNativeAd(loadedListener);
        builder.withNativeAdOptions(record.options);
        AdLoader loader = builder.withAdListener(adListener).build();
        Objects.requireNonNull(getConfig());
        // Asks for record.adCount ads with a 60 000 ms timeout; each delivered ad calls
        // onNativeAdLoaded.
        loader.loadAds(new AdRequest.Builder().setHttpTimeoutMillis(60000).build(), record.adCount);
    }

    /**
     * Finds the slot's record through the view's tag, points it at the current view, and decides
     * whether to reuse the cached ad or reload.
     */
    public void onViewVisible(ViewGroup viewGroup) {
        AdLogger.resolve(new byte[]{}, new byte[]{});
        AdManager.INSTANCE.ensureInit();
        if (getConfig().enabled && viewGroup != null && viewGroup.getTag() != null) {
            String viewTag = viewGroup.getTag().toString();
            AdRecord entry = (AdRecord) getRecord(viewTag);
            if (entry != null) {
                entry.viewRef = new WeakReference<>(viewGroup);
                // Work is done only when the unit is currently mapped to a different tag than this
                // view's; a view already owning its unit is left alone.
                if (!viewTag.equals(unitTag(entry.unit))) {
                    String currentTag = unitTag(entry.unit);
                    Objects.requireNonNull(getConfig());
                    // For example, a request made 40 000 ms ago gives elapsed 40000 > 30000, so
                    // refresh is true; after 10 000 ms it is true only if the record is stale.
                    long elapsed = System.currentTimeMillis() - entry.unit.requestedAt;
                    Objects.requireNonNull(getConfig());
                    // Refresh when the last request is over 30 s old or the record is stale
                    boolean refresh = elapsed > 30000L || isStale(entry);
                    if (getCurrentCallback() != getCallback(viewTag)) {
                        attachCallback((AdListenerBase) getCallback(viewTag));
                    }
                    if (viewTag.equals(currentTag)) {
                        if (getLoadState(entry.unit, viewTag) == 0) {
                            return;
                        }
                        if (!refresh) {
                            if (getCallback(viewTag) != null && getLoadState(entry.unit, viewTag) == 1) {
                                AdLogger.resolve(new byte[]{}, new byte[]{});
                                if (shownUnits.get(entry.unit) == null) {
                                    markShown(AdManager.INSTANCE.getContext(), entry, (AdListenerBase) getCallback(viewTag));
                                }
                                NativeAd nativeAd = (NativeAd) getAd(entry.unit);
                                ((AdListenerBase) getCallback(viewTag)).onLoadSuccess(new NativeAdResult(nativeAd));
                            }
                            return;
                        }
                    }
                    // Moves the unit to this view's tag and reloads; with refresh true,
                    // loadNativeAd skips both the cache and the in-flight check.
                    registerUnit(entry.unit, viewTag);
                    entry.refreshing = refresh;
                    loadNativeAd(AdManager.INSTANCE.getContext(), entry, (AdListenerBase) getCallback(viewTag));
                }
            }
        }
    }

    /**
     * Counts a pending impression as shown when the view is hidden, at most once per load, and
     * maps the unit back to this view's tag.
     */
    public void onViewHidden(ViewGroup viewGroup) {
        AdLogger.resolve(new byte[]{}, new byte[]{});
        if (viewGroup != null && viewGroup.getTag() != null) {
            String viewTag = viewGroup.getTag().toString();
            AdRecord entry = (AdRecord) getRecord(viewTag);
            if (entry != null) {
                if (getConfig().enabled && this.loadingFlags.get(entry.unit) != null && Boolean.FALSE.equals(this.loadingFlags.get(entry.unit))) {
                    this.loadingFlags.remove(entry.unit);
                    logAdShown(AdManager.INSTANCE.getContext(), entry.unit, entry.slotId);
                }
                registerUnit(entry.unit, viewTag);
            }
        }
    }

    /**
     * Drops the tag's callback and record and cancels its task. With ads enabled, the cached ad is
     * destroyed only when expired, so an unexpired ad stays cached for another slot; with ads
     * disabled it is always destroyed and removed.
     */
    public void destroyAd(ViewGroup viewGroup) {
        AdLogger.resolve(new byte[]{}, new byte[]{});
        if (viewGroup != null && viewGroup.getTag() != null) {
            String viewTag = viewGroup.getTag().toString();
            synchronized (this) {
                this.callbacks.remove(viewTag);
            }
            AdRecord entry;
            synchronized (this) {
                entry = (AdRecord) this.records.remove(viewTag);
            }
            if (entry != null) {
                NativeAd nativeAd = (NativeAd) getAd(entry.unit);
                cancelTask(viewTag);
                if (getConfig().enabled) {
                    if (isExpired(entry.unit) && nativeAd != null) {
                        clearShown(entry.unit);
                        nativeAd.destroy();
                        removeAd(entry.unit);
                        clearTag(entry.unit, viewTag);
                        AdUnit unit = entry.unit;
                        synchronized (this) {
                            this.unitTags.remove(unit);
                        }
                    }
                } else {
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    removeAd(entry.unit);
                    clearTag(entry.unit, viewTag);
                }
                WeakReference<ViewGroup> viewRef = entry.viewRef;
                if (viewRef != null) {
                    ViewGroup view = viewRef.get();
                    if (view != null) {
                        // Clearing the tag makes later onViewVisible, onViewHidden or destroyAd
                        // calls on this view find no tag and do nothing.
                        view.setTag(null);
                    }
                    entry.viewRef = null;
                }
                synchronized (this) {
                    // Removes the per-tag view state last, after the ad and the view link have
                    // been released.
                    this.viewStates.remove(viewTag);
                }
            }
        }
    }
}
