package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The ad facade. It holds the ad config, tells the splash ({@link InitListener}) that the
 * ad init is done, and gates interstitials: with no ad ready the listener is told at once that no
 * ad was shown.
 */
public class AdManager {
    public static final AdManager INSTANCE = new AdManager();

    public Context context;
    /** The app's activity tracker, set by {@link #init(Application, ActivityTracker)}. */
    public ActivityTracker tracker;
    /** The full-screen ad showing now, null when none. */
    public Object currentAd;
    public final AdConfig.Settings settings = new AdConfig.Settings();
    public AdUnit splashAd;
    public AdConfig adConfig;
    public boolean initialized;
    /** The activity in front, for full-screen ads shown without one given. */
    public WeakReference<Activity> currentActivity;

    /**
     * The ad init, called once by the application: remembers the context, starts the app-open
     * manager on the tracker, and calls
     * {@link InitListener#onInitComplete()} of each activity that waits for it (the splash), once
     * its onCreate is done.
     */
    public void init(Application app, ActivityTracker tracker) {
        context = app.getApplicationContext();
        this.tracker = tracker;
        initialized = true;
        AppOpenManager.instance.init(tracker, getConfig().appOpenUnit);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                if (activity instanceof InitListener) {
                    HandlerHolder.getInstance().handler.post(((InitListener) activity)::onInitComplete);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    public void ensureInit() {
        if (context == null && ActivityTracker.appContext != null) {
            context = ActivityTracker.appContext.getApplicationContext();
        }
    }

    public Context getContext() {
        ensureInit();
        return context;
    }

    /** Reads the ad config: the units and their settings (the unit ids are not known). */
    public void loadConfig() {
        if (adConfig == null) {
            adConfig = getConfig();
            splashAd = getConfig().defaultUnit;
        }
    }

    public AdConfig getConfig() {
        return settings.adConfig;
    }

    public AdConfig.Settings getSettings() {
        return settings;
    }

    public AdConfig.UnitPair getInterstitialAds() {
        return settings.interstitialAds;
    }

    public AdConfig.UnitPair getAppOpenAds() {
        return settings.appOpenAds;
    }

    public AdConfig.UnitPair getRewardedAds() {
        return settings.rewardedAds;
    }

    public AdConfig.UnitPair getBannerAds() {
        return settings.bannerAds;
    }

    public boolean isTestMode() {
        return false;
    }

    /** Forgets the full-screen ad shown last. */
    public void reset() {
        currentAd = null;
    }

    /** True when an interstitial is loaded and can be shown. */
    public boolean isReady() {
        return InterstitialAdHolder.getInstance().loadedAd != null;
    }

    public void showInterstitial(Activity activity, String placement, @Nullable AdClickListener listener) {
        showInterstitial(activity, placement, true, listener);
    }

    /**
     * Shows the loaded interstitial and tells the listener when it closes; with none loaded the
     * listener is told at once that no ad was shown.
     */
    public void showInterstitial(Activity activity, String placement, boolean immersive, @Nullable AdClickListener listener) {
        LoadedInterstitial loaded = InterstitialAdHolder.getInstance().loadedAd;
        if (activity == null || loaded == null || !(loaded.wrapper.ad instanceof InterstitialAd)) {
            if (listener != null) {
                listener.onAdClosed(false);
            }
            return;
        }
        InterstitialAdHolder.getInstance().loadedAd = null;
        InterstitialAd ad = (InterstitialAd) loaded.wrapper.ad;
        currentAd = ad;
        ad.setImmersiveMode(immersive);
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                reset();
                if (listener != null) {
                    listener.onAdClosed(true);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull com.google.android.gms.ads.AdError adError) {
                reset();
                if (listener != null) {
                    listener.onAdClosed(false);
                }
            }
        });
        ad.show(activity);
    }
}
