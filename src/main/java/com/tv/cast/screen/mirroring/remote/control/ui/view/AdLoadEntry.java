package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** A kept load request with its placement name. */
public class AdLoadEntry extends AdEntry {
    public String placement;
    public String name;

    public AdLoadEntry(AdUnit unit, String placement) {
        super(unit);
        this.placement = placement;
        this.name = placement;
    }
}
