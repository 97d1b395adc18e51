/*
 * Abstract base for loaders of one ad kind A. It keeps a per-AdUnit cache of loaded ads, sends ad
 * lifecycle events to Firebase Analytics, and reschedules failed loads with a growing delay.
 * Subclasses supply loadAd, getLoader and getMaxRetries. scheduleLoad calls back into loadAd once
 * a delayed retry finds the device online and not blocked. Retries are keyed by a caller-chosen
 * tag in pendingTasks and run on the shared handler from HandlerHolder, so cancelTask must be
 * given the same tag that scheduled them. QueueCallback chains an AdRegistry's queued preloads one
 * after another.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public abstract class BaseAdLoader<A, LC extends AdRequestParams, LCB extends LoadCallback<A>, IC extends AdLoader> {

    //此处不能添加 static
    public final String tag = getClass().getSimpleName();

    public final Object lock = new Object();
    /**
     * Holds at most one ad per unit, and a later putAd replaces the earlier one. ArrayMap is not
     * thread-safe, so putAd, getAd and removeAd all synchronize on this map.
     */
    public final ArrayMap<AdUnit, A> ads = new ArrayMap<>();
    /**
     * Holds one scheduled retry per tag. It is only touched from synchronized instance methods,
     * which lock on the loader itself, not on this map.
     */
    public final HashMap<Object, Runnable> pendingTasks = new HashMap<>();
    public final HashMap<AdUnit, Boolean> loadingFlags = new HashMap<>();

    public abstract void loadAd(Context context, LC request, @Nullable LCB adLoadCallback);

    public void putAd(AdUnit unit, A ad) {
        synchronized (ads) {
            ads.put(unit, ad);
        }
    }

    public void logEvent(Context context, AdUnit unit, String str) {
        AdLogger.decode(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, unit, str, AdLogger.decode(new byte[]{}, new byte[]{}));
    }

    /***
     * 打印日志数据,需上报Firebase
     */
    public final void logFirebaseEvent(Context context, AdUnit unit, String action, String adUid) {
        if (context == null) return;
        if (unit == null) return;
        if (TextUtils.isEmpty(action)) return;
        if (TextUtils.isEmpty(unit.adUnitId)) return;
        if (TextUtils.isEmpty(adUid)) return;
        Map<String, Object> params = new HashMap<>();
        params.put(AdLogger.decode(new byte[]{}, new byte[]{}), action);
        params.put(AdLogger.decode(new byte[]{}, new byte[]{}), unit.adUnitId);
        params.put(AdLogger.decode(new byte[]{}, new byte[]{}), adUid);
        // Make sure the event reporter singleton exists before logging
        synchronized (EventReporter.class) {
            if (EventReporter.instance == null) {
                EventReporter.instance = new EventReporter();
            }
        }
        String eventName = AdLogger.decode(new byte[]{}, new byte[]{});
        if (!TextUtils.isEmpty(eventName)) {
            try {
                Bundle bundle = new Bundle();
                // Each value goes to the first typed put that matches it; a value that matches no
                // check is left out of the bundle.
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Byte) {
                        bundle.putByte(key, (Byte) value);
                        continue;
                    }
                    // String is tested before CharSequence, so plain strings are stored with
                    // putString rather than as a CharSequence.
                    if (value instanceof String) {
                        bundle.putString(key, (String) value);
                        continue;
                    }
                    if (value instanceof Character) {
                        bundle.putChar(key, (Character) value);
                        continue;
                    }
                    if (value instanceof Short) {
                        bundle.putShort(key, (Short) value);
                        continue;
                    }
                    if (value instanceof Float) {
                        bundle.putFloat(key, (Float) value);
                        continue;
                    }
                    if (value instanceof CharSequence) {
                        bundle.putCharSequence(key, (CharSequence) value);
                        continue;
                    }
                    if (value instanceof Parcelable) {
                        bundle.putParcelable(key, (Parcelable) value);
                        continue;
                    }
                    if (value instanceof Parcelable[]) {
                        bundle.putParcelableArray(key, (Parcelable[]) value);
                        continue;
                    }
                    if (value instanceof ArrayList) {
                        bundle.putParcelableArrayList(key, (ArrayList) value);
                        continue;
                    }
                    if (value instanceof SparseArray) {
                        bundle.putSparseParcelableArray(key, (SparseArray) value);
                        continue;
                    }
                    // Serializable is tested last as the broadest type, so the more specific puts
                    // above win for values that are also Serializable.
                    if (value instanceof Serializable) {
                        bundle.putSerializable(key, (Serializable) value);
                    }
                }
                FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Retrieve an ad from the cache.
     */
    @Nullable
    public A getAd(AdUnit unit) {
        // Returns null when no ad is cached for the unit; unlike removeAd, it leaves the ad in the
        // cache.
        synchronized (ads) {
            return ads.get(unit);
        }
    }

    public abstract IC getLoader();

    public abstract int getMaxRetries();

    public AdConfig.Settings getAdConfig() {
        return AdManager.INSTANCE.getSettings();
    }

    /**
     * The delay is baseRetryDelay times retryBackoffFactor raised to the unit's retryCount. The
     * power is cast to long before multiplying, so a fractional result is truncated. Example: base
     * 1000, factor 2 and retryCount 3 give 1000 * 8 = 8000, while factor 1.5 with retryCount 1
     * gives (long) 1.5 = 1, so just 1000. The value is used as a Handler postDelayed delay, so it
     * is in milliseconds.
     */
    public long getRetryDelay(AdUnit adUnit) {
        return getAdConfig().baseRetryDelay * (long) Math.pow(getAdConfig().retryBackoffFactor, adUnit.retryCount);
    }

    /**
     * Generate a random unique id.
     */
    public String generateId() {
        // Returns random UUID text with every occurrence of a fixed substring removed; each call
        // yields a new value.
        return UUID.randomUUID().toString().replace(AdLogger.decode(new byte[]{}, new byte[]{}), "");
    }

    /**
     * Retrieve an ad from the cache and remove that ad from the cache.
     */
    public A removeAd(AdUnit unit) {
        // Returns null if the unit had no cached ad.
        synchronized (ads) {
            return ads.remove(unit);
        }
    }

    /**
     * Does nothing for a tag with no pending task. Otherwise it removes the runnable from the
     * handler queue as well as from the map, so it will not run later. A blocked retry re-posts
     * the same runnable object, so this also stops a retry that keeps re-posting itself.
     */
    public synchronized void cancelTask(Object tag) {
        if (pendingTasks.get(tag) != null) {
            AdLogger.decode(new byte[]{}, new byte[]{});
            HandlerHolder.getInstance().handler.removeCallbacks(pendingTasks.get(tag));
            pendingTasks.remove(tag);
        }
    }

    /**
     * reqId is passed as logFirebaseEvent's action, so a null or empty reqId means no event is
     * sent.
     */
    public void logImpression(Context context, AdUnit unit, String reqId) {
        AdLogger.decode(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, unit, reqId, AdLogger.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 按照错误类型打印日志
     */
    public void onErrorCode(Context context, AdLoadEntry entry, int code) {
        if (code == -1) {
            if (!AppUtils.isOnline(context)) {
                AdLogger.decode(new byte[]{}, new byte[]{});
                logFirebaseEvent(context, entry.unit, entry.name, AdLogger.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.decode(new byte[]{}, new byte[]{});
                logFirebaseEvent(context, entry.unit, entry.name, AdLogger.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLogger.decode(new byte[]{}, new byte[]{});
            logFirebaseEvent(context, entry.unit, entry.name, AdLogger.decode(new byte[]{}, new byte[]{}) + code);
        }
        if (entry.unit != null) {
            entry.unit.errorCode = code;
        }
    }

    public void logAdClicked(Context context, AdUnit unit, String loadId) {
        AdLogger.decode(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, unit, loadId, AdLogger.decode(new byte[]{}, new byte[]{}));
    }

    public void logAdShown(Context context, AdUnit unit, String loadId) {
        AdLogger.decode(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, unit, loadId, AdLogger.decode(new byte[]{}, new byte[]{}));
    }

    public void logAdClosed(Context context, AdUnit unit, String loadId) {
        AdLogger.decode(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, unit, loadId, AdLogger.decode(new byte[]{}, new byte[]{}));
    }

    public void logAdRevenue(Context context, AdUnit unit, String loadId) {
        AdLogger.decode(new byte[]{}, new byte[]{});
        logFirebaseEvent(context, unit, loadId, AdLogger.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Synchronized on the loader, like cancelTask, so scheduling and cancelling for a tag never
     * interleave.
     */
    public synchronized void scheduleLoad(Context context, AdRequestParams request, Object tag, LoadCallback callback) {
        // Any retry already pending under this tag is dropped first, so a tag never has two queued
        // retries.
        cancelTask(tag);
        // A failed load is retried until the unit used up its retries
        if (request.unit.retryCount++ >= getMaxRetries()) return;
        AdManager.INSTANCE.reset();
        AdLogger.decode(new byte[]{}, new byte[]{});
        // Only a weak reference is held, so a pending retry does not keep the context alive. If
        // the context has been collected when the task runs, the callback gets onLoadFailure(null)
        // and no reschedule happens.
        final WeakReference<Context> contextWeakReference = new WeakReference<>(context);
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (contextWeakReference.get() == null) {
                    if (callback != null) {
                        callback.onLoadFailure(null);
                    }
                    return;
                }
                // Loading waits while a current ad exists and the show state is 4 or 5
                boolean blocked = false;
                if (AdManager.INSTANCE.currentAd != null) {
                    int state = AdShowState.state;
                    blocked = state == 4 || state == 5;
                }
                if (!blocked && AppUtils.isOnline(contextWeakReference.get())) {
                    AdLogger.decode(new byte[]{}, new byte[]{});
                    //手动刷新
                    request.autoRefresh = false;
                    // The load uses the application context, not the possibly short-lived context
                    // that was passed in.
                    loadAd(contextWeakReference.get().getApplicationContext(), (LC) request, (LCB) callback);
                    return;
                }
                AdLogger.decode(new byte[]{}, new byte[]{});
                // When blocked or offline, the same runnable re-posts itself. retryCount is not
                // incremented here, so every re-post waits the same delay, and this waiting does
                // not count against the retry limit.
                HandlerHolder.getInstance().handler.postDelayed(this, getRetryDelay(request.unit));
            }
        };
        // The task is stored and posted only for a non-null tag that is not an empty String. For a
        // null or empty-string tag, nothing is scheduled.
        pendingTasks.remove(tag);
        if (tag != null && (!(tag instanceof String) || !TextUtils.isEmpty(tag.toString()))) {
            pendingTasks.put(tag, task);
            HandlerHolder.getInstance().handler.postDelayed(task, getRetryDelay(request.unit));
        }
    }
    /**
     * The callback of a queued preload: when it ends, the loader's next queued request is loaded,
     * and {@code onDone} runs once the queue is empty.
     */
    public static class QueueCallback implements PreloadCallback {
        public final AdRegistry<?> loader;
        public final Runnable onDone;

        public QueueCallback(AdRegistry<?> loader, Runnable onDone) {
            this.loader = loader;
            this.onDone = onDone;
        }

        public void onFinished(@Nullable Object result) {
            // Requests are taken from index 0, so they load in the order they were queued. onDone
            // is handed to loadNext so the same chain ends the whole run. result is not used.
            if (loader.queue.isEmpty()) {
                onDone.run();
            } else {
                PreloadRequest next = loader.queue.remove(0);
                loader.loadNext(next, onDone);
            }
        }

        /**
         * A failure advances the queue just as a success does, so one failed preload does not stop
         * the rest.
         */
        @Override
        public void onLoadFailure(AdError error) {
            onFinished(null);
        }

        @Override
        public void onLoadSuccess(AdLoadResult result) {
            onFinished(result);
        }
    }
}
