package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;

/** The main screen's banner slot: the banner manager shows its frame when a banner loaded. */
public class BannerAdCallback extends AdSlotEntry {
    public final MainActivity activity;

    public BannerAdCallback(MainActivity activity) {
        this.activity = activity;
    }
}
