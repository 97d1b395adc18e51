package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Config of one ad format: whether its manager caches and reuses ads, the units it shows, and the
 * app-open timing. No unit id is known, so the units have none.
 */
public class AdConfig {
    public boolean enabled = true;
    public boolean cacheEnabled = true;
    public boolean reuseEnabled = false;
    /** Native ad options; null: the SDK's defaults. */
    public NativeAdOptions options;
    /** 0 or 1: interstitial first, 2: app-open first. */
    public int loadMode;
    public AdUnit defaultUnit = new AdUnit();
    public AdUnit appOpenUnit = new AdUnit();
    public String placement = "";
    /** Time the loading dialog before an app-open ad may take, in ms. */
    public Long dialogTimeout = 0L;
    /** How long a loaded app-open ad stays good, in ms. */
    public long adInterval = 14040000L;
    public List<Class<? extends Activity>> excludedActivities = new ArrayList<>();

    /** A primary and a secondary unit of one format. */
    public static class UnitPair {
        public AdUnit primaryUnit;
        public AdUnit secondaryUnit;
    }

    /** A list of ad entries. */
    public static class ItemList<T> {
        public final List<T> items = new ArrayList<>();
    }

    /** The ad settings: retry timing, splash timeout and the configs and units of each format. */
    public static class Settings {
        /** Delay before the first retry of a failed load, in ms; each retry multiplies it. */
        public long baseRetryDelay = 5000L;
        public double retryBackoffFactor = 2.0;
        /** How long the splash waits for its ad, in ms. */
        public int splashTimeout = LoadingTimeout.defaultValue;
        public AdConfig bannerConfig = new AdConfig();
        /** Native and full-screen config. */
        public AdConfig adConfig = new AdConfig();
        public UnitPair interstitialAds = new UnitPair();
        public UnitPair appOpenAds = new UnitPair();
        public UnitPair rewardedAds = new UnitPair();
        public UnitPair bannerAds = new UnitPair();
        public ItemList<NativeAdItem> nativeList = new ItemList<>();
        public ItemList<BannerAdItem> bannerList = new ItemList<>();
    }
}
