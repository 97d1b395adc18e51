package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Posted when the Wi-Fi connection comes or goes.
 */
public class WifiStateEvent {
    public boolean connected;

    public WifiStateEvent(boolean connected) {
        this.connected = connected;
    }
}
