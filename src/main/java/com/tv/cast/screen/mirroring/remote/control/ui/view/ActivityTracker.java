package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Application base that counts created, started and resumed activities (through
 * ActivityLifecycleDispatcher) and tells its observers when the app as a whole changes state.
 * Activity lifecycle callbacks registered on it are kept in lifecycleCallbacks and called by the
 * dispatcher. A pause is reported 700 ms late, so moving between two screens is no pause.
 * currentState: 0 created, 1 started, 2 resumed, 3 paused, 4 stopped, 5 destroyed.
 */
public class ActivityTracker extends Application {
    public static Context appContext;
    public static int currentState = -1;
    public final List<ActivityLifecycleCallbacks> lifecycleCallbacks = new CopyOnWriteArrayList<>();
    public final List<ActivityLifecycleObserver> observers = new CopyOnWriteArrayList<>();
    public int createdCount;
    public int startedCount;
    public int resumedCount;
    public boolean allDestroyed = true;
    public boolean allStopped = true;
    public boolean allPaused = true;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable pauseRunnable = new Runnable() {
        @Override
        public void run() {
            if (resumedCount == 0) {
                allPaused = true;
                for (ActivityLifecycleObserver observer : observers) {
                    observer.onAppPaused();
                }
                currentState = 3;
            }
            checkStopped();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        super.registerActivityLifecycleCallbacks(new ActivityLifecycleDispatcher(this));
    }

    @Override
    public void registerActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        lifecycleCallbacks.add(callback);
    }

    @Override
    public void unregisterActivityLifecycleCallbacks(ActivityLifecycleCallbacks callback) {
        lifecycleCallbacks.remove(callback);
    }

    /** Reports the background once no activity is started and the pause was reported. */
    public void checkStopped() {
        if (startedCount == 0 && allPaused && !allStopped) {
            allStopped = true;
            for (ActivityLifecycleObserver observer : observers) {
                observer.onAppBackground();
            }
            currentState = 4;
        }
    }

    /** Reports the app destroyed once no activity exists and the app was in the background. */
    public void checkDestroyed() {
        if (createdCount == 0 && allStopped && !allDestroyed) {
            allDestroyed = true;
            for (ActivityLifecycleObserver observer : observers) {
                observer.onAppDestroyed();
            }
            currentState = 5;
        }
    }
}
