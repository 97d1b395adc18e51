package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** A kept load request of an ad shown in a view; {@code reloading} forces a new load. */
public class BaseAdEntry extends AdLoadEntry {
    public boolean reloading;

    public BaseAdEntry(AdUnit unit, String placement) {
        super(unit, placement);
    }
}
