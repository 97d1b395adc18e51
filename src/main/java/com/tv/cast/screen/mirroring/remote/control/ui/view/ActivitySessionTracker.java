/*
 * Counts started activities to detect when the app gains its first visible screen and loses its
 * last one. The first start opens an ad-tracking session, and emptying the set runs the pending
 * end-of-session task. Each activity instance is keyed by its class name, '@' and its identity
 * hash, so two instances of one class count separately. ActivityRecorder receives every start,
 * whatever the count.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;

public final class ActivitySessionTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Supplied by the caller and changed here without locking; start and stop must build the same
     * key, or a removal misses.
     */
    public final HashSet startedActivities;

    public ActivitySessionTracker(HashSet hashSet) {
        this.startedActivities = hashSet;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getClass().getName());
        sb.append('@');
        sb.append(System.identityHashCode(activity));
        this.startedActivities.add(sb.toString());
        // Size 1 right after the add means no other activity is started, e.g. {} becomes
        // {Main@123}; the session also needs the startSession event enabled and the tracker
        // active.
        if (this.startedActivities.size() == 1) {
            AdTracker adTracker = AdTracker.instance;
            if (adTracker.isEventEnabled("startSession") && adTracker.isActive()) {
                SessionStarter.start(null);
            }
        }
        ActivityRecorder.instance.record(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getClass().getName());
        sb.append('@');
        sb.append(System.identityHashCode(activity));
        this.startedActivities.remove(sb.toString());
        // Ending checks only the event flag and the pending bit, not isActive, and the stored
        // action runs synchronously inside this callback.
        if (this.startedActivities.size() <= 0) {
            AdTracker adTracker = AdTracker.instance;
            if (adTracker.isEventEnabled("endSession")) {
                SessionEndTask sessionEndTask = adTracker.endTask;
                if (sessionEndTask.pending.get()) {
                    sessionEndTask.action.run();
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }
}
