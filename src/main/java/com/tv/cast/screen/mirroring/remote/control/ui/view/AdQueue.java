/*
 * Abstract holder for ad entries kept in three lists (primary, secondary and expired) plus a list
 * of listeners, each wrapped in Collections.synchronizedList, together with integer flags and a
 * priority.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public abstract class AdQueue {

    /**
     * Bit field read by isAvailable and hasForegroundFlag.
     */
    public int flags;
    public int priority;
    public boolean isSticky;
    public final List<AdQueueListener> listeners;
    public final List<QueuedAd> primaryAds;
    public final List<QueuedAd> secondaryAds;
    public final List<QueuedAd> expiredAds;

    public AdQueue(int flags, int priority, boolean sticky) {
        this.flags = flags;
        this.priority = priority;
        this.isSticky = sticky;
        listeners = Collections.synchronizedList(new LinkedList<AdQueueListener>());
        primaryAds = Collections.synchronizedList(new LinkedList<QueuedAd>());
        secondaryAds = Collections.synchronizedList(new LinkedList<QueuedAd>());
        expiredAds = Collections.synchronizedList(new LinkedList<QueuedAd>());
    }

    public Collection<? extends QueuedAd> getAllAds() {
        // Builds a new ArrayList sized for all three lists, in the order primary, secondary,
        // expired, so later changes to the queue do not affect the result.
        List<QueuedAd> ads = new ArrayList<>(primaryAds.size() + secondaryAds.size() + expiredAds.size());
        ads.addAll(primaryAds);
        ads.addAll(secondaryAds);
        ads.addAll(expiredAds);
        return ads;
    }

    /**
     * A sticky queue reports 0 whatever its priority holds.
     */
    public int getPriorityOrder() {
        if (isSticky) {
            return 0;
        }
        return priority;
    }

    public int getExpiredCount() {
        return expiredAds.size();
    }

    public int getPrimaryCount() {
        return primaryAds.size();
    }

    public int getSecondaryCount() {
        return secondaryAds.size();
    }

    public int getListenerCount() {
        return listeners.size();
    }

    /**
     * Listeners are counted too, so a queue with listeners but no ads is not empty.
     */
    public boolean isEmpty() {
        return getListenerCount() + getPrimaryCount() + getSecondaryCount() + getExpiredCount() == 0;
    }

    /**
     * True only while bit 0x8000 of flags is clear.
     */
    public boolean isAvailable() {
        return (flags & 0x8000) == 0;
    }

    public boolean hasForegroundFlag() {
        return (flags & 0x200) != 0;
    }
}
