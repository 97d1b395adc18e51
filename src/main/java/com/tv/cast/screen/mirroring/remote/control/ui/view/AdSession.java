package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;

/**
 * One ad session: its controller, context and region click handler.
 */
public class AdSession {
    public AdController controller;
    public Context context;
    public RegionHandler regionHandler;

    /** Handles a click on a region of the ad. */
    public interface RegionHandler {
        void handle(String adId, String trackingId);
    }
}
