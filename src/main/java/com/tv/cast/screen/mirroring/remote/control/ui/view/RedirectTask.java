package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;

/**
 * Runs on a pool thread when Wi-Fi is back (ConnectionManager.reconnect): connects the chosen TV
 * again if the drop left it disconnected.
 */
public final class RedirectTask implements Runnable {
    public final Context appContext;

    public RedirectTask(Context appContext) {
        this.appContext = appContext;
    }

    @Override
    public final void run() {
        StreamRedirector.instance = this;
        ConnectableDevice device = ConnectionManager.getInstance().connectedDevice;
        if (device != null && !device.isConnected()) {
            device.connect();
        }
    }
}
