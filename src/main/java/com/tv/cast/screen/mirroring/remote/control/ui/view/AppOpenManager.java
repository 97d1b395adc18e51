/*
 * Shows an app-open ad when the app comes back from background, through one shared instance that
 * init wires to the app's activity tracker. Activity callbacks record the latest started activity.
 * The foreground/background observer posts handler tasks: going to background posts checkAdTask,
 * which retries a unit in status 2 with delays that grow by 30 seconds per attempt, or schedules
 * reloadTask for when the loaded ad reaches adInterval age. Coming back posts showAdTask, which
 * calls showAd; showAd picks a mode with or without a dialog and ends in showAppOpenAd. The flags
 * isInBackground, isShowingAd, loadAttempts and lastLoadTime are shared by all these paths.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * Quản lý quảng cáo App Open.
 * - Hiển thị quảng cáo khi app được đưa từ background lên foreground.
 * - Tự động load lại quảng cáo theo cấu hình AdConfig.
 * - Có thể hiển thị quảng cáo theo nhiều chế độ khác nhau (trực tiếp hoặc kèm dialog).
 */
public class AppOpenManager extends BaseAdManager {
    // Singleton để đảm bảo chỉ có 1 instance
    @SuppressLint("StaticFieldLeak")
    public static final AppOpenManager instance = new AppOpenManager();

    // Trạng thái: đang hiển thị quảng cáo hay không
    public boolean isShowingAd = false;

    // Lưu Activity hiện tại (dùng WeakReference tránh leak)
    public WeakReference<Activity> currentActivity = null;

    // Cờ xác định app đang ở background hay foreground
    public boolean isInBackground = false;

    // Số lần thử load quảng cáo trong session
    public int loadAttempts = 1;

    // Thời điểm lần load cuối cùng
    public long lastLoadTime = 0;

    /**
     * Listener lắng nghe vòng đời của Activity
     * - Lưu lại Activity mỗi khi Activity start.
     * - Reset trạng thái khi Activity bị hủy và giá trị dialogTimeout của AdManager không còn dương.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            // Overwritten on every start, so showAdTask targets whichever activity started last;
            // the weak reference lets a destroyed activity be collected.
            currentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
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
            // Clears the reference only when the destroyed activity is the one recorded, so
            // finishing an older activity does not drop a newer one.
            if (currentActivity != null && currentActivity.get() == activity) {
                currentActivity = null;
            }
            // Reset toàn bộ trạng thái
            if (getConfig().dialogTimeout <= 0) {
                // These resets run only when dialogTimeout is zero or negative, the same condition
                // under which checkAdTask does nothing; a positive timeout keeps the retry
                // counters across activity destruction.
                isInBackground = false;
                loadAttempts = 1;
                lastLoadTime = 0;
            }
        }
    };

    /**
     * Listener lắng nghe trạng thái app: vào foreground, background, resume, pause...
     */
    public ActivityLifecycleObserver lifecycleObserver = new ActivityLifecycleObserver() {
        @Override
        public void onAppForeground() {
            // A reload scheduled by checkAdTask while in background is cancelled on return, so a
            // pending reload does not remove the ad just before showAdTask tries to show it.
            HandlerHolder.getInstance().handler.removeCallbacks(reloadTask);
            // Throws NullPointerException when AdManager has no config yet; each observer callback
            // starts with the same check.
            Objects.requireNonNull(getConfig());

            // Khi app vào foreground
            if (isInBackground) {
                // Only a foreground that follows a recorded background posts an ad, so the first
                // start, with isInBackground still false, shows nothing; clearing the flag here
                // also lets showAdTask pass its own check.
                isInBackground = false;
                // Removing both tasks first keeps at most one showAdTask queued when foreground
                // events repeat.
                HandlerHolder.getInstance().handler.removeCallbacks(checkAdTask);
                HandlerHolder.getInstance().handler.removeCallbacks(showAdTask);
                // Chờ 100ms rồi mới hiển thị ad
                HandlerHolder.getInstance().handler.postDelayed(showAdTask, 100);
            } else {
                Logger.log(new byte[]{}, new byte[]{});
            }
        }

        @Override
        public void onAppBackground() {
            // Set before posting checkAdTask, which returns early unless the flag is still true
            // 200 ms later, so a quick return to foreground cancels it or makes it do nothing.
            isInBackground = true;
            Objects.requireNonNull(getConfig());
            HandlerHolder.getInstance().handler.removeCallbacks(showAdTask);
            HandlerHolder.getInstance().handler.removeCallbacks(checkAdTask);

            HandlerHolder.getInstance().handler.postDelayed(checkAdTask, 200);
        }

        @Override
        public void onAppCreated() {
            Objects.requireNonNull(getConfig());
        }

        @Override
        public void onAppPaused() {
            Objects.requireNonNull(getConfig());
        }

        @Override
        public void onAppDestroyed() {
            Objects.requireNonNull(getConfig());

            HandlerHolder.getInstance().handler.removeCallbacks(showAdTask);
            HandlerHolder.getInstance().handler.removeCallbacks(checkAdTask);

            Logger.log(new byte[]{}, new byte[]{});
            // On app destroy the cached ad for the app-open unit is discarded if one is held.
            if (getAd(getConfig().appOpenUnit) != null) {
                removeAd(getConfig().appOpenUnit);
            }
        }

        @Override
        public void onAppResumed() {
            Objects.requireNonNull(getConfig());
        }
    };

    /**
     * Task: hiển thị quảng cáo khi app ở foreground.
     */
    public Runnable showAdTask = new Runnable() {
        @Override
        public void run() {
            if (isInBackground) {
                return; // app vẫn đang background -> không show
            }
            Logger.log(new byte[]{}, new byte[]{});
            Objects.requireNonNull(getConfig());
            String placement = getConfig().placement;
            Objects.requireNonNull(getConfig());
            // The ad is shown only when a started activity is still alive, is not the SDK's
            // AdActivity and its class is not listed in excludedActivities.
            WeakReference<Activity> activityRef = currentActivity;
            // Không show trên màn hình quảng cáo hoặc các Activity bị loại trừ
            if (activityRef != null && activityRef.get() != null
                    && !(currentActivity.get() instanceof AdActivity)
                    && !getConfig().excludedActivities.contains(currentActivity.get().getClass())) {
                Activity activity = currentActivity.get();
                AdUnit adInfo = getConfig().appOpenUnit;
                // No callback is passed, so results reach only showAd's own wrapper, which updates
                // isShowingAd and logs.
                showAd(activity, new AdShowParams(adInfo, placement, false), null);
            } else {
                Logger.log(new byte[]{}, new byte[]{});
            }
        }
    };

    /**
     * Task: kiểm tra trạng thái quảng cáo khi app ở background.
     * - Nếu load lỗi thì thử load lại, mỗi lần chờ thêm 30 giây.
     * - Nếu không thì hẹn giờ reload khi hết thời gian hiệu lực.
     */
    public Runnable checkAdTask = new Runnable() {
        @Override
        public void run() {
            AdManager manager = AdManager.INSTANCE;
            // A zero or negative dialogTimeout turns off this background check and with it the
            // only place reloadTask is scheduled.
            if (getConfig().dialogTimeout <= 0) {
                Logger.log(new byte[]{}, new byte[]{});
                return;
            }

            // Any exception from the config, the unit or startLoad is caught and printed, so a
            // failing check does not crash the handler's looper, but it also schedules nothing
            // further.
            try {
                // Returns when the app came back within the 200 ms delay.
                if (!isInBackground) return;

                if (getConfig().appOpenUnit == null) return;
                // Status 0 is the state loadAd sets while a request runs, so nothing is done then.
                if (getConfig().appOpenUnit.status == 0) return;

                if (getConfig().appOpenUnit.status == 2) {
                    Logger.log(new byte[]{}, new byte[]{});
                    // A retry is due 30 s times loadAttempts after lastLoadTime. With lastLoadTime
                    // 10,000 and loadAttempts 2 the due time is 70,000; at 80,000 overdue is
                    // 10,000, so the ad is removed, attempts becomes 3 and the next retry waits 90
                    // s. After init lastLoadTime is 0, so the first check is overdue.
                    long overdue = System.currentTimeMillis() - (lastLoadTime + 30000L * loadAttempts);
                    // When not yet overdue nothing is rescheduled; the next try happens only when
                    // a later background event posts checkAdTask again.
                    if (overdue >= 0) {
                        removeAd(getConfig().appOpenUnit);
                        loadAttempts++;
                        lastLoadTime = System.currentTimeMillis();
                        startLoad(manager.tracker, getConfig().appOpenUnit, null);
                    }
                } else {
                    // Delay until the loaded ad reaches adInterval age. With adInterval 3,600,000
                    // and an ad loaded 600,000 ms ago, next is 3,000,000. A loadedAt in the future
                    // makes next exceed the interval, and an ad already older than the interval
                    // makes it zero or negative; both fall back to one full interval.
                    long next = getConfig().adInterval - (System.currentTimeMillis() - getConfig().appOpenUnit.loadedAt);
                    if (next > getConfig().adInterval || next <= 0) {
                        next = getConfig().adInterval;
                    }
                    // onAppForeground cancels reloadTask, so the reload fires only if the app
                    // stays in background until then.
                    HandlerHolder.getInstance().handler.postDelayed(reloadTask, next);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Task: reload lại quảng cáo định kỳ.
     */
    public Runnable reloadTask = new Runnable() {
        @Override
        public void run() {
            // Skipped while a load is in progress (status 0); otherwise the old ad is dropped
            // before reloadAd requests a new one.
            if (getConfig().appOpenUnit.status == 0) return;
            removeAd(getConfig().appOpenUnit);
            reloadAd(AdManager.INSTANCE.tracker, getConfig().appOpenUnit, null);
        }
    };

    // ---------------------------------------------------------------------------------------------

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public AdConfig getConfig() {
        // Each getConfig call reads AdManager's config, so this class keeps no config values of
        // its own.
        return AdManager.INSTANCE.getConfig();
    }

    /**
     * Khởi tạo AppOpenManager với ActivityTracker.
     * Gắn các callback lifecycle & app foreground/background observer.
     */
    public AppOpenManager init(ActivityTracker activityTracker, @NonNull AdUnit adInfo) {
        // Resets show and retry state so a repeated init starts the backoff from the first
        // attempt.
        isShowingAd = false;
        loadAttempts = 1;
        lastLoadTime = 0;
        // Unregistering before registering keeps a repeated init from attaching the callbacks and
        // observer twice, which would run each handler twice per event.
        activityTracker.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        activityTracker.observers.remove(lifecycleObserver);
        activityTracker.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        activityTracker.observers.add(lifecycleObserver);
        // The first ad request starts at init with the application context, not on the first
        // background.
        startLoad(activityTracker.getApplicationContext(), adInfo, null);
        return this;
    }

    /**
     * Load quảng cáo cụ thể (AppOpenAd).
     * - Kiểm tra trạng thái đã load chưa.
     * - Nếu chưa thì gọi AppOpenAd.load().
     */
    @Override
    public void loadAd(Context context, AdRequestParams adRequest, @Nullable LoadCallback callback) {
        // The casts require the AdLoadRequest made by createAdEntity and an AppOpenLoadListener;
        // other types throw ClassCastException, while a null callback is allowed.
        AdLoadRequest entry = (AdLoadRequest) adRequest;
        AppOpenLoadListener holder = (AppOpenLoadListener) callback;
        AdManager.INSTANCE.ensureInit();
        // Each early exit reports onAdFailedToLoad(null) to the listener, if any, and starts no
        // request.
        if (context == null) {
            if (holder != null)
                holder.onAdFailedToLoad(null);
            return;
        }
        if (AdManager.INSTANCE.isTestMode()) {
            entry.adInfo.adUnitId = Logger.log(new byte[]{},
                    new byte[]{}
            );
        }
        // Stores the ad's validity period on the unit: adInterval from config, or a fixed default
        // when there is no config.
        entry.adInfo.timeout = (getConfig() == null ? 14040000L : getConfig().adInterval);
        // Only the application context is kept, held weakly, so the request holds no activity.
        WeakReference<Context> weakContext = new WeakReference<>(context.getApplicationContext());
        if (weakContext.get() == null || TextUtils.isEmpty(entry.adInfo.adUnitId)) {
            Logger.log(new byte[]{}, new byte[]{});
            if (holder != null) holder.onAdFailedToLoad(null);
            return;
        }
        // The status check and the switch to status 0 happen under one lock, so two concurrent
        // non-reload calls cannot both start a request for the same unit.
        synchronized (lock) {
            if (!entry.isReloading) {
                // A ready ad is handed straight to the listener's owner and callback, wrapped as
                // an interstitial result, and no new request is made.
                if (isAdReady(entry.adInfo)) {
                    Logger.log(new byte[]{}, new byte[]{});
                    if (holder != null) {
                        // Trả quảng cáo đã load sẵn cho listener
                        AppOpenAd appOpenAd = (AppOpenAd) getAd(entry.adInfo);
                        LoadedInterstitial loaded = holder.owner.loadedAd = new LoadedInterstitial(new InterstitialAdWrapper(2, appOpenAd));
                        FullScreenLoadListener target = holder.callback;
                        if (target != null) {
                            target.deliverResult(loaded);
                        }
                    }
                    return;
                }
                // A request is already in flight: the listener is parked in pendingCallback,
                // replacing any earlier one, and no second request starts.
                if (entry.adInfo.status == 0) {
                    Logger.log(new byte[]{}, new byte[]{});
                    pendingCallback = holder;
                    return;
                }
            }
            // Marks the unit as loading and clears the reload flag before leaving the lock; this
            // status 0 is what makes checkAdTask, reloadTask and later loadAd calls stand back.
            entry.adInfo.setStatus(0);
            entry.isReloading = false;
        }
        isShowingAd = false;
        // Any previously cached ad for the unit is removed before the new request.
        removeAd(entry.adInfo);
        Logger.log(new byte[]{}, new byte[]{});
        Objects.requireNonNull(getConfig());
        AdRequest request = new AdRequest.Builder()
                .setHttpTimeoutMillis(60000)
                .build();

        AdLoadCallback<AppOpenAd> loadCallback = createLoadCallback(weakContext.get(), entry, holder);
        // Stamped just before the SDK call, so it marks when the request was sent.
        entry.adInfo.requestedAt = System.currentTimeMillis();
        // The SDK result goes through AppOpenLoadCallback, which gets this manager and the
        // callback from createLoadCallback; the unit id is trimmed of surrounding whitespace.
        AppOpenAd.load(weakContext.get().getApplicationContext(),
                entry.adInfo.adUnitId.trim(), request, new AppOpenLoadCallback(this, loadCallback));
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * Hiển thị quảng cáo App Open.
     */
    public void showAppOpenAd(Activity activity, AdShowParams entry, AdShowCallback callback) {
        // Each guard below reports onAdFailedToShow(null) and then onAdFinished(false), so a
        // caller gets a finish call on every failure path.
        AdManager manager = AdManager.INSTANCE;
        manager.ensureInit();

        if (activity == null) {
            isShowingAd = false;
            Logger.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onAdFailedToShow(null);
                callback.onAdFinished(false);
            }
            return;
        }
        if (!canShow()) {
            Logger.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onAdFailedToShow(null);
                callback.onAdFinished(false);
            }
            return;
        }

        AdUnit adInfo = entry.adInfo;
        if (adInfo == null || TextUtils.isEmpty(adInfo.adUnitId)) {
            isShowingAd = false;
            Logger.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onAdFailedToShow(null);
                callback.onAdFinished(false);
            }
            return;
        }

        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // The impression is logged before the busy, blocked and readiness checks, so it is
        // recorded even when the show is then refused.
        logImpression(manager.getContext(), entry.adInfo, entry.placement);
        // A second ad is refused while one is on screen.
        if (isShowingAd) {
            Logger.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onAdFailedToShow(null);
                callback.onAdFinished(false);
            }
            // The wrapper's onAdFinished cleared the flag, but the first ad is still on screen.
            isShowingAd = true;
            return;
        }
        if (AdGlobals.isBlocked) {
            logShowError(manager.getContext(), entry, adInfo.priority);
            Logger.log(new byte[]{}, new byte[]{});
            if (callback != null) {
                callback.onAdFailedToShow(null);
                callback.onAdFinished(false);
            }
            return;
        }
        // A unit still loading is only logged; the attempt goes on to the readiness check below.
        if (adInfo.status == 0) {
            Logger.log(new byte[]{}, new byte[]{});
            logShowWhileLoading(manager.getContext(), entry.adInfo, entry.placement);
        }
        AppOpenAd appOpenAd = (AppOpenAd) getAd(entry.adInfo);
        // Without a ready ad the show fails, but a new load starts so a later attempt can succeed.
        if (appOpenAd == null || !isAdReady(entry.adInfo)) {
            isShowingAd = false;
            Logger.log(new byte[]{}, new byte[]{});
            logShowError(activityRef.get(), entry, adInfo.priority);
            startLoad(activityRef.get(), entry.adInfo, null);
            if (callback != null) {
                callback.onAdFailedToShow(null);
                callback.onAdFinished(false);
            }
            return;
        }
        // The listener receives the ad object before show is called; later events arrive through
        // AppOpenFullScreenCallback.
        if (callback != null) callback.onAdAvailable(new AppOpenAdResult(appOpenAd));
        Logger.log(new byte[]{}, new byte[]{});
        appOpenAd.setImmersiveMode(entry.immersive);
        // Only the application context, held weakly, is passed to the full-screen callback.
        Context applicationContext = activityRef.get().getApplicationContext();
        WeakReference<Context> contextRef = new WeakReference<>(applicationContext);
        appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(this, callback, entry, contextRef));
        appOpenAd.show(activityRef.get());
    }

    /**
     * Hiển thị quảng cáo App Open.
     */
    public void showAd(Activity activity, @NonNull AdShowParams entry, AdShowCallback callback) {
        // entry.showMode decides the flow: 0 shows directly, 1 shows a dialog first when the ad is
        // ready, and 2 shows the ad first and the dialog after it. A mode of 1 or 2 without a
        // dialog, or any other value, shows directly.
        int mode = entry.showMode;
        WeakReference<Activity> activityRef = new WeakReference<>(activity);
        // Wraps the caller's callback to log events and keep isShowingAd: onAdShowed sets it and
        // onAdFinished clears it, except on the mode 2 dialog path, where onAdFinished posts
        // DialogDismissTask with the caller's callback and returns without clearing it.
        AdShowCallback adListener = new AdShowCallback() {
            @Override
            public void onAdFinished(boolean isShowed) {
                // Chế độ 2: hiện dialog sau khi quảng cáo đã hiển thị
                if (mode == 2 && entry.dialog != null && isShowed) {
                    entry.dialog.show();
                    // The dialog stays for entry.delay ms before DialogDismissTask runs with the
                    // original callback and result.
                    HandlerHolder.getInstance().handler.postDelayed(new DialogDismissTask(this, entry, callback, isShowed), entry.delay);
                    return;
                }
                isShowingAd = false;
                if (callback != null) callback.onAdFinished(isShowed);
            }

            @Override
            public void onAdClosed() {
                if (callback != null) callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShow(AdError error) {
                // A null error is logged with code -1.
                logShowError(AdManager.INSTANCE.getContext(), entry, error == null ? -1 : error.code);
                if (callback != null) callback.onAdFailedToShow(error);
            }

            @Override
            public void onAdClicked() {
                logAdClicked(AdManager.INSTANCE.getContext(), entry.adInfo, entry.placement);
                if (callback != null) callback.onAdClicked();
            }

            @Override
            public void onAdImpression() {
                if (callback != null) callback.onAdImpression();
            }

            @Override
            public void onAdShowed() {
                isShowingAd = true;
                logAdShown(AdManager.INSTANCE.getContext(), entry.adInfo, entry.placement);
                if (callback != null) callback.onAdShowed();
            }

            @Override
            public void onAdAvailable(@NonNull AdLoadResult<AppOpenAd> result) {
                if (callback != null) callback.onAdAvailable(result);
            }
        };

        if (mode == 0) {
            showAppOpenAd(activityRef.get(), entry, adListener);
            return;
        }
        if (mode == 1 && entry.dialog != null) {
            // Chế độ 1: hiện dialog trước rồi mới hiển thị quảng cáo
            if (!isTimeAllowed(getConfig().dialogTimeout - entry.delay)) {
                if (callback != null) {
                    callback.onAdFailedToShow(null);
                    callback.onAdFinished(false);
                }
                return;
            }
            // Only a ready ad gets the dialog; otherwise control falls through to a direct show,
            // which, unless an earlier guard stops it, reports failure and starts a load.
            if (isAdReady(entry.adInfo)) {
                entry.dialog.show();
                // ShowAdTask runs entry.delay ms later with the activity reference, the wrapper
                // and the caller's callback.
                HandlerHolder.getInstance().handler.postDelayed(new ShowAdTask(this, entry, activityRef, adListener, callback), entry.delay);
                return;
            }
        } else if (mode == 2 && entry.dialog != null) {
            // Mode 2 takes the same direct show whether or not the ad is ready; the dialog comes
            // only from the wrapper's onAdFinished after a successful show.
            if (!isAdReady(entry.adInfo)) {
                showAppOpenAd(activityRef.get(), entry, adListener);
                return;
            }
        }
        showAppOpenAd(activityRef.get(), entry, adListener);
    }

    /**
     * Tạo entity quảng cáo.
     */
    @Override
    public AdLoadEntry createAdEntity(AdUnit adInfo, boolean reload) {
        // loadAd casts the entry back to AdLoadRequest, so entries for this manager must come from
        // here.
        return new AdLoadRequest(adInfo, reload);
    }
}
