package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.util.ArrayMap;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the managers of ads shown in a view (native cards, banners). Each view is known by its
 * tag: the manager keeps the view's load request ({@link #records}), its callback
 * ({@link #callbacks}) and its lifecycle state ({@link #viewStates}); each unit keeps its load
 * state (0 loading, 1 loaded, 2 failed) and the tag of the view it loads for
 * ({@link #unitTags}). A failed load is retried at most {@link #getMaxRetries()} times.
 */
public abstract class AdRegistry<CB extends LoadCallback> extends BaseAdLoader<Object, AdRequestParams, LoadCallback<Object>, AdLoader> {
    public final ArrayMap<String, CB> callbacks = new ArrayMap<>();
    public final HashMap<String, AdEntry> records = new HashMap<>();
    /** Lifecycle state of each view tag: 1 resumed, 2 paused, 3 destroyed. */
    public final HashMap<String, Integer> viewStates = new HashMap<>();
    /** The tag of the view each unit loads for. */
    public final HashMap<AdUnit, String> unitTags = new HashMap<>();
    /** Units whose loaded ad was handed to a view. */
    public final HashMap<AdUnit, Boolean> shownUnits = new HashMap<>();
    /** Listeners of loads asked for while a load of the same unit was running. */
    public final HashMap<AdUnit, AdListener> adListeners = new HashMap<>();
    /** Preload requests waiting for the one running. */
    public final List<PreloadRequest> queue = new ArrayList<>();
    public CB currentCallback;

    public abstract AdConfig getConfig();

    /** Loads an ad of the request without a view; the result goes to the callback. */
    public abstract void preload(PreloadRequest request, @Nullable PreloadCallback callback);

    public void loadNext(PreloadRequest request, Runnable onDone) {
        preload(request, new QueueCallback(this, onDone));
    }

    @Override
    public AdLoader getLoader() {
        return null;
    }

    @Override
    public int getMaxRetries() {
        return 3;
    }

    /** The tag of the entry's view; a view without one gets a new id. Empty without a view. */
    public String recordTag(AdEntry entry) {
        ViewGroup view = entry.getView();
        if (view == null) {
            return "";
        }
        if (view.getTag() == null) {
            view.setTag(generateId());
        }
        return view.getTag().toString();
    }

    /** True when the view of the tag is being destroyed. */
    public synchronized boolean isViewDestroyed(String tag) {
        Integer state = viewStates.get(tag);
        return state != null && state == 3;
    }

    public synchronized void setLifecycleState(String tag, int state) {
        viewStates.put(tag, state);
    }

    @Nullable
    public synchronized CB getCallback(String tag) {
        return callbacks.get(tag);
    }

    public CB getCurrentCallback() {
        return currentCallback;
    }

    public void attachCallback(CB callback) {
        currentCallback = callback;
    }

    public synchronized void putRecord(String tag, AdEntry entry) {
        records.put(tag, entry);
    }

    @Nullable
    public synchronized AdEntry getRecord(String tag) {
        return records.get(tag);
    }

    public synchronized void registerUnit(AdUnit unit, String tag) {
        unitTags.put(unit, tag);
    }

    public synchronized String unitTag(AdUnit unit) {
        return unitTags.get(unit);
    }

    /** Forgets that the unit loads for the view of the tag, and that it has an ad. */
    public synchronized void clearTag(AdUnit unit, String tag) {
        if (tag != null && tag.equals(unitTags.get(unit))) {
            unitTags.remove(unit);
        }
        unit.setStatus(2);
    }

    public int getLoadState(AdUnit unit, String tag) {
        return unit.status;
    }

    public void setLoadState(AdUnit unit, String tag, int state) {
        unit.setStatus(state);
    }

    /** True when a retry of the tag's load is waiting. */
    public synchronized boolean hasPendingLoad(AdUnit unit, String tag) {
        return pendingTasks.get(tag) != null;
    }

    /** True when the unit's ad was loaded longer ago than the config keeps an ad. */
    public boolean isExpired(AdUnit unit) {
        return System.currentTimeMillis() - unit.loadedAt >= getConfig().adInterval;
    }

    public boolean isStale(AdEntry entry) {
        return isExpired(entry.unit);
    }

    /** Counts the entry's ad as loaded now. */
    public void resetExpiry(AdEntry entry) {
        entry.unit.loadedAt = System.currentTimeMillis();
    }

    /** The unit's ad is no longer handed to a view (a new load starts, or its view is gone). */
    public synchronized void clearShown(AdUnit unit) {
        shownUnits.remove(unit);
    }

    public synchronized boolean isShown(AdUnit unit) {
        return shownUnits.get(unit) != null;
    }

    /** Marks the entry's loaded ad as handed to its view. */
    public synchronized void markShown(Context context, AdEntry entry, @Nullable CB callback) {
        shownUnits.put(entry.unit, Boolean.TRUE);
    }
}
