package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Categories of the ad card's events.
 */
public enum EventCategory {
    CAMPAIGN
}
