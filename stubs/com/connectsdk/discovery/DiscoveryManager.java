// Stands in for ConnectSDK's DiscoveryManager (com.connectsdk.discovery): finding the TVs on the
// network. Here the TVs are stand-ins that one setting names (below); no network scan is made.
package com.connectsdk.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.device.RokuQueryServer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Finds the stand-in TVs named by the Java system property {@value #TVS_PROPERTY}; none when it is
 * unset or empty. Its form: TVs separated by ';', each
 * <pre>  name@address/service[:option,option...]</pre>
 * where address is a loopback address of this machine (127.x.x.x, one per TV: a TV is known by its
 * address), service the service id ("Roku", "webOS TV", "DLNA", "Chromecast", ...), and the options
 * are {@code pin=1234} (the TV asks for this PIN on connect), {@code confirm} (the TV asks for a
 * confirmation on its screen on connect), {@code model=UA55} (the model name; none by default) and
 * {@code duration=90000} (the length in ms of the media it plays; 60000 by default). For example
 * <pre>  -Dconnectsdk.tvs="Living Room@127.0.0.2/Roku;Bedroom@127.0.0.3/webOS TV:pin=1234"</pre>
 * start() reads the setting: each TV not yet known is added and reported to the listeners
 * (onDeviceAdded), each known TV the setting no longer names is removed (onDeviceRemoved); a Roku TV
 * then answers its HTTP query (RokuQueryServer) until stop(). A listener added while discovery runs
 * hears every known TV. Listeners are called on the main thread.
 */
public class DiscoveryManager {
    public static final String TVS_PROPERTY = "connectsdk.tvs";

    private static DiscoveryManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, ConnectableDevice> devices = new LinkedHashMap<>();
    private final Map<String, RokuQueryServer> rokuServers = new LinkedHashMap<>();
    private boolean started;

    /**
     * Makes a new manager; a previous one is stopped first (its TVs forgotten, its servers closed).
     */
    public static synchronized void init(Context context) {
        if (instance != null) {
            instance.stop();
        }
        instance = new DiscoveryManager();
    }

    /**
     * The manager init made, or a new one when init was not called.
     */
    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) {
            instance = new DiscoveryManager();
        }
        return instance;
    }

    public synchronized void start() {
        started = true;
        Map<String, ConnectableDevice> named = new LinkedHashMap<>();
        for (String entry : System.getProperty(TVS_PROPERTY, "").split(";")) {
            ConnectableDevice device = entry.trim().isEmpty() ? null : ConnectableDevice.fromSetting(entry.trim());
            if (device != null) {
                named.put(device.getIpAddress(), device);
            }
        }
        for (ConnectableDevice known : new ArrayList<>(devices.values())) {
            if (!named.containsKey(known.getIpAddress())) {
                forget(known);
                report(known, false);
            }
        }
        for (ConnectableDevice device : named.values()) {
            if (!devices.containsKey(device.getIpAddress())) {
                devices.put(device.getIpAddress(), device);
                if ("Roku".equals(device.getServiceId())) {
                    try {
                        rokuServers.put(device.getIpAddress(), new RokuQueryServer(device));
                    } catch (IOException e) {
                        Log.w("DiscoveryManager", "Roku query of " + device.getIpAddress() + " not served", e);
                    }
                }
                report(device, true);
            }
        }
    }

    /**
     * Ends discovery: the TVs are forgotten (with their pairings) and the Roku servers closed.
     */
    public synchronized void stop() {
        started = false;
        for (ConnectableDevice device : new ArrayList<>(devices.values())) {
            forget(device);
        }
    }

    private void forget(ConnectableDevice device) {
        devices.remove(device.getIpAddress());
        RokuQueryServer server = rokuServers.remove(device.getIpAddress());
        if (server != null) {
            server.close();
        }
    }

    /**
     * Tells the listeners registered now (and still registered then) on the main thread; a listener
     * added later hears the device from addListener.
     */
    private void report(ConnectableDevice device, boolean added) {
        List<DiscoveryManagerListener> targets = new ArrayList<>(listeners);
        mainHandler.post(() -> {
            for (DiscoveryManagerListener listener : targets) {
                if (!listeners.contains(listener)) {
                    continue;
                }
                if (added) {
                    listener.onDeviceAdded(this, device);
                } else {
                    listener.onDeviceRemoved(this, device);
                }
            }
        });
    }

    public synchronized void addListener(DiscoveryManagerListener listener) {
        listeners.add(listener);
        if (started) {
            for (ConnectableDevice device : devices.values()) {
                mainHandler.post(() -> {
                    if (listeners.contains(listener)) {
                        listener.onDeviceAdded(this, device);
                    }
                });
            }
        }
    }

    public void removeListener(DiscoveryManagerListener listener) {
        listeners.remove(listener);
    }

    /**
     * The known TVs by address.
     */
    public synchronized Map<String, ConnectableDevice> getCompatibleDevices() {
        return new LinkedHashMap<>(devices);
    }
}
