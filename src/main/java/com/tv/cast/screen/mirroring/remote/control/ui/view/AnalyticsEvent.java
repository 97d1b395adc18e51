package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * An event of the ad card, with its JSON payload.
 */
public class AnalyticsEvent {
    public String payload;
}
