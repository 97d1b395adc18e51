package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Stand-in of the ad SDK's session tracker: no session events are enabled and it is never
 * active, so sessions are neither started nor ended.
 */
public class AdTracker {
    public static final AdTracker instance = new AdTracker();
    public final SessionEndTask endTask = new SessionEndTask();

    public boolean isEventEnabled(String event) {
        return false;
    }

    public boolean isActive() {
        return false;
    }
}
