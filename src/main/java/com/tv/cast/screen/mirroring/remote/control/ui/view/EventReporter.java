package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** The ad event reporter: made once, before the ad loaders log their first event to Firebase. */
public class EventReporter {
    public static EventReporter instance;
}
