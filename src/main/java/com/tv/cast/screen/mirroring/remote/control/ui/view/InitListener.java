package com.tv.cast.screen.mirroring.remote.control.ui.view;

/** Told once the ad init is done (the splash starts loading then). */
public interface InitListener {
    void onInitComplete();
}
