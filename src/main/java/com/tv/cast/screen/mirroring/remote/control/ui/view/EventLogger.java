package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Logs the ad card's analytics events (the ad SDK's logger, not the app's Analytics).
 */
public abstract class EventLogger {
    public abstract AnalyticsEvent createEvent(EventCategory category, String name);

    public abstract void logEvent(AnalyticsEvent event);
}
