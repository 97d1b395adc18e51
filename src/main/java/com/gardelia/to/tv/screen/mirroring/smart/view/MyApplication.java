package com.gardelia.to.tv.screen.mirroring.smart.view;

import com.connectsdk.discovery.DiscoveryManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ActivitySessionTracker;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ActivityTracker;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppActivityCallbacks;

import org.litepal.LitePal;

import java.util.HashSet;

/**
 * The application: registers the activity trackers, opens the database, starts looking for TVs
 * on the network (nothing else starts it) and starts the ad SDK, whose init completion reaches
 * the splash screen's onInitComplete.
 */
public class MyApplication extends ActivityTracker {
    public static boolean debugMode;
    /** Set once the device picker has been closed the first time (read by SearchDeviceDialog). */
    public static boolean devicePickerClosedOnce;
    /** What kind of screen was paused last (see AppActivityCallbacks). */
    public int activityState;

    @Override
    public void onCreate() {
        super.onCreate();
        Analytics.context = this;
        registerActivityLifecycleCallbacks(new AppActivityCallbacks(this));
        registerActivityLifecycleCallbacks(new ActivitySessionTracker(new HashSet()));
        LitePal.initialize(this);
        DiscoveryManager.init(this);
        DiscoveryManager.getInstance().start();
        AdManager.INSTANCE.init(this, this);
    }
}
