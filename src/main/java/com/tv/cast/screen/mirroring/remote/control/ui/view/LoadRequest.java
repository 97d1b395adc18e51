package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** A request to load one full-screen ad unit. */
public class LoadRequest {
    public final AdUnit unit;
    public final boolean reload;

    public LoadRequest(AdUnit unit, boolean reload) {
        this.unit = unit;
        this.reload = reload;
    }
}
