/*
 * Shows a splash screen until ad setup finishes, then either opens MainActivity at once or starts
 * loading a splash ad and schedules a timeout check. onInitComplete is the entry point. It first
 * loads the ad configuration. If there is no splash ad or no ad config, it goes straight on.
 * Otherwise it resets the retry counters of the ad units, starts the splash ad load, and posts a
 * TimeoutRunnable. The anonymous SplashListener is the single exit: it is called directly on the
 * no-ad path and passed to SplashTimeoutCallback on the ad path. It swaps the loading card for the
 * play icon, logs "start_click", launches MainActivity and finishes.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseActivity;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdPreloader;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnit;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BannerAdItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.DebugLog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;
import com.tv.cast.screen.mirroring.remote.control.ui.view.InitListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.LoadRequest;
import com.tv.cast.screen.mirroring.remote.control.ui.view.InterstitialAdHolder;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.SplashListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.SplashTimeoutCallback;
import com.tv.cast.screen.mirroring.remote.control.ui.view.TimeoutRunnable;

import java.util.Iterator;
import java.util.Objects;

public class SplashActivity extends BaseActivity implements InitListener {
    /**
     * Filled by SplashActivity_ViewBinding from cv_loading. It is hidden in onFinish, when ivPlay
     * is shown.
     */
    @BindView(R.id.cv_loading)
    public CardView loadingView;
    @BindView(R.id.iv_play)
    public ImageView ivPlay;

    @Override
    public void initView() {}

    @Override
    public void initData() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setupSystemUi() {
        // The layout-stable and hide-navigation flags let content lay out under the navigation
        // bar. Immersive sticky lets a swipe bring the bar back only for a short time before it
        // hides again.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onInitComplete() {
        // If the activity is already finishing, no ad load starts and no second navigation to
        // MainActivity happens.
        if (isFinishing()) {
            return;
        }

        final var adSdk = AdManager.INSTANCE;
        // The same callback is used by the no-ad branch and handed to the timeout callback.
        // Calling finish here keeps the back button from returning to the splash screen.
        var callback = new SplashListener() {
            @Override
            public void onFinish() {
                loadingView.setVisibility(View.GONE);
                ivPlay.setVisibility(View.VISIBLE);
                Analytics.logEvent("start_click");
                launchActivity(MainActivity.class);
                finish();
            }
        };
        // Runs before splashAd and adConfig are read by the check below.
        adSdk.loadConfig();
        // If either value is null, the screen moves on straight away and no timeout is posted.
        if (adSdk.splashAd == null || adSdk.adConfig == null) {
            DebugLog.print(new byte[0], new byte[0]);
            // No splash ad to wait for: go on to the main screen at once.
            callback.onFinish();
            return;
        }
        DebugLog.print(new byte[0], new byte[0]);
        // Reset the retry counters of every ad unit before loading again
        if (InterstitialAdHolder.getInstance().isEnabled()) {
            // The default unit of the interstitial holder is reset only when the holder is
            // enabled. The direct interstitial and app-open units are reset only if they are
            // non-null.
            InterstitialAdHolder.getInstance().getConfig().defaultUnit.retryCount = 0;
        }
        if (adSdk.getInterstitialAds().primaryUnit != null) {
            adSdk.getInterstitialAds().primaryUnit.retryCount = 0;
        }
        if (adSdk.getInterstitialAds().secondaryUnit != null) {
            adSdk.getInterstitialAds().secondaryUnit.retryCount = 0;
        }
        if (adSdk.getAppOpenAds().primaryUnit != null) {
            adSdk.getAppOpenAds().primaryUnit.retryCount = 0;
        }
        // Each call throws NullPointerException if that ad group is absent; the returned values
        // are not used here.
        Objects.requireNonNull(adSdk.getRewardedAds());
        Objects.requireNonNull(adSdk.getBannerAds());
        // Items in the native and banner lists are not null-checked. Every item's unit counter is
        // set back to 0.
        Iterator<NativeAdItem> nativeIterator = adSdk.getSettings().nativeList.items.iterator();
        while (nativeIterator.hasNext()) {
            nativeIterator.next().unit.retryCount = 0;
        }
        Iterator<BannerAdItem> bannerIterator = adSdk.getSettings().bannerList.items.iterator();
        while (bannerIterator.hasNext()) {
            bannerIterator.next().unit.retryCount = 0;
        }
        // There are two load paths. When the holder is enabled, the splash ad loads through it
        // with the default unit, and the primary interstitial unit is also queued with the
        // preloader. Otherwise the preloader alone loads the splash ad.
        if (InterstitialAdHolder.getInstance().isEnabled()) {
            final InterstitialAdHolder mediation = InterstitialAdHolder.getInstance();
            mediation.load(adSdk.splashAd, new LoadRequest(mediation.getConfig().defaultUnit, false), null);
            if (adSdk.getInterstitialAds().primaryUnit != null) {
                AdPreloader.getInstance().requestLoad(adSdk.splashAd, adSdk.getInterstitialAds().primaryUnit);
            }
        } else {
            AdPreloader preloader = AdPreloader.getInstance();
            final AdUnit splashAd = adSdk.splashAd;
            // The preloader's lock is held for the whole load call.
            synchronized (preloader.lock) {
                preloader.load(splashAd, null);
            }
        }
        // splashTimeout and the start time go to TimeoutRunnable. Its first run is posted 1000 ms
        // later on a Handler bound to the current thread's Looper.
        int timeout = adSdk.getSettings().splashTimeout;
        SplashTimeoutCallback timeoutCallback = new SplashTimeoutCallback(adSdk, callback);
        final Handler handler = new Handler();
        // The start time is taken before posting, so elapsed time counts from here and not from
        // the first run.
        final long currentTimeMillis = System.currentTimeMillis();
        handler.postDelayed(new TimeoutRunnable(timeoutCallback, currentTimeMillis, timeout, handler), 1000L);
    }
}
