/*
 * Holds, process-wide, the current cast connection: the discovery manager, the connected TV
 * device, its media, playback and volume capabilities, and playback flags. getInstance creates the
 * single instance lazily. isDeviceReady combines the Wi-Fi state with the device's own connection
 * state.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.etc.helper.ThreadPoolHelper;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;

public class ConnectionManager {
    /**
     * Volatile, so the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    public static volatile ConnectionManager instance;

    public DiscoveryManager discoveryManager;

    public ConnectableDevice connectedDevice;
    public MediaPlayer mediaPlayer;
    public MediaControl mediaControl;
    public VolumeControl volumeControl;

    public MediaPlayer.MediaLaunchObject launchObject;

    public float volumeLevel;
    public boolean playbackEnded;

    public boolean castPlaying;

    public static ConnectionManager getInstance() {
        // The unlocked check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ConnectionManager.class) {
                if (instance == null) {
                    instance = new ConnectionManager();
                }
            }
        }

        return instance;
    }

    /**
     * Called when Wi-Fi is back: resets any existing redirector first, then runs RedirectTask on a
     * pool thread, which connects the chosen TV again.
     */
    public static void reconnect(Context appContext) {
        if (StreamRedirector.instance != null) {
            StreamRedirector.reset();
        }
        ThreadPoolHelper.generateExecutor().execute(new RedirectTask(appContext));
    }

    public boolean isDeviceConnected() {
        return connectedDevice != null && connectedDevice.isConnected();
    }

    public boolean isDeviceReady(Context context) {
        return AppUtils.isWifiConnected(context) && isDeviceConnected();
    }
}
