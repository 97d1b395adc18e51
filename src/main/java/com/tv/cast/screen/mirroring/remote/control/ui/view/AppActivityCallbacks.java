/*
 * Records in the application's activityState field which kind of activity was paused last, and
 * logs analytics when MainActivity resumes right after its own pause. Every read and write locks
 * the application object, so these callbacks see one consistent value.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.gardelia.to.tv.screen.mirroring.smart.view.MyApplication;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.LocalMediaResourcesActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.SplashActivity;
import com.google.android.gms.ads.AdActivity;

public class AppActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MyApplication app;

    public AppActivityCallbacks(MyApplication app) {
        this.app = app;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Opening the splash screen resets the state to 0.
        synchronized (this.app) {
            if (activity instanceof SplashActivity) {
                this.app.activityState = 0;
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        synchronized (this.app) {
            // State 1 survives only if MainActivity was the last activity paused. Leaving with
            // Home and coming back sets 1 and then resumes Main, so enter_main is logged. Opening
            // another screen X and returning sets 1, then X's pause overwrites it with 2, so
            // nothing is logged.
            if ((activity instanceof MainActivity) && this.app.activityState == 1) {
                Analytics.logEvent("enter_main");
                // connect_already additionally needs Wi-Fi and a connected device.
                if (ConnectionManager.getInstance().isDeviceReady(activity)) {
                    Analytics.logEvent("connect_already");
                }
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        synchronized (this.app) {
            if (activity instanceof MainActivity) {
                this.app.activityState = 1;
            } else if ((activity instanceof AdActivity) || (activity instanceof SplashActivity) || (activity instanceof LocalMediaResourcesActivity)) {
                this.app.activityState = 3;
            } else {
                this.app.activityState = 2;
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
