/*
 * Runs the home screen. initView fills the shortcut list, and initData lays that list out in a
 * four-column grid. initData then starts the banner, the exit and surprise native ads, an entry
 * interstitial and the Wi-Fi receiver. Every bound tap goes through onViewClicked to onClick,
 * which opens screens, sends cast commands or sends a media button through requestPermission with
 * a type string. A sticky BackPressEvent drives the now-casting bar. onResume, onPause and
 * onDestroy resume, pause and tear down the banner through BannerAdManager, keyed by the tag on
 * the banner container.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.HomeIconRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.service.CastForegroundService;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.NativeAdDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.HomeItemSpaceDecoration;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.MarqueeTextView;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.ExitNativeAdView;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.SettingNativeADView;
import com.permissionx.guolindev.dialog.PermissionMapKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PermissionCallback;
import com.tv.cast.screen.mirroring.remote.control.ui.view.DialogButton;
import com.tv.cast.screen.mirroring.remote.control.ui.view.SearchDeviceDismissListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.WifiStateEvent;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdLoadEntry;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ActivityKey;
import com.tv.cast.screen.mirroring.remote.control.ui.view.InterstitialAdHolder;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ExitAdListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BaseDialog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.InterstitialCallback;
import com.tv.cast.screen.mirroring.remote.control.ui.view.FullScreenAdRequest;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnits;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PermissionTask;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdShowChecker;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppOpenManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnit;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdShowParams;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdRegistry;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PermissionRequestChain;
import com.tv.cast.screen.mirroring.remote.control.ui.view.DialogCancelListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.DialogConfirmListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdEntry;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BannerAdCallback;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdLogger;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NavDrawerListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PrivacyPolicyState;
import com.tv.cast.screen.mirroring.remote.control.ui.view.InterstitialLoadCallback;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BannerAdEntry;
import com.tv.cast.screen.mirroring.remote.control.ui.view.HomeIcon;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BannerAdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ViewUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BannerAdSizes;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BackPressEvent;
import com.tv.cast.screen.mirroring.remote.control.ui.view.HomeIconClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdRecord;
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Each BindView field is tied by ButterKnife to the view with the given id in activity_main.
 * onPause and onResume still null-check mLavSurprise and mFrameBanner before using them.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.frame_main_banner)
    public FrameLayout mFrameBanner;
    @BindView(R.id.lav_surprise)
    public LottieAnimationView mLavSurprise;
    @BindView(R.id.iv_more)
    public ImageView mIvMore;
    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.setting_ad)
    public SettingNativeADView mSettingAd;
    @BindView(R.id.iv_menu_connect)
    public ImageView mIvMenuConnect;
    @BindView(R.id.rv_icon)
    public RecyclerView mRvIcon;
    @BindView(R.id.btn_mirror)
    public ConstraintLayout mBtnScreenCast;
    @BindView(R.id.iv_connected)
    public ImageView mIvConnected;
    @BindView(R.id.llc_btn_photo)
    public LinearLayoutCompat mBtnPhone;
    @BindView(R.id.llc_btn_video)
    public LinearLayoutCompat mBtnVideo;
    @BindView(R.id.llc_btn_audio)
    public LinearLayoutCompat mBtnAudio;
    @BindView(R.id.cast_play_name)
    public MarqueeTextView mCastPlayName;
    @BindView(R.id.iv_cast_type)
    public ImageView mIvCastType;
    @BindView(R.id.iv_help)
    public ImageView mIvHelp;
    @BindView(R.id.iv_cast_play)
    public ImageView mIvCastPlay;
    @BindView(R.id.cl_cast_play)
    public ConstraintLayout mClCastPlay;

    /**
     * Order matters here. onItemClick treats positions 0 and 1 as bookmarks and history, and reads
     * url only for later positions.
     */
    public List<HomeIcon> homeIcons;
    /**
     * Starts true, so the first CONNECTED or DISCONNECTED broadcast after registering only clears
     * the flag. From then on each such broadcast posts a WifiStateEvent. The flag is per instance
     * and nothing sets it back to true.
     */
    public boolean ignoreNextWifiChange = true;
    /**
     * Built in initData whether or not ads are enabled. onBackPressed shows it instead of leaving
     * only when its layout's ad is loaded and not stale. The pause, resume and destroy hooks
     * report its layout to NativeAdManager.
     */
    public ExitNativeAdView exitNativeAd;
    /**
     * Opened by a tap on the surprise animation. It is given three copies of the main native unit.
     */
    public NativeAdDialog surpriseDialog;


    /**
     * Registered for three actions in initData, but only NETWORK_STATE_CHANGED_ACTION is acted on.
     * Wi-Fi state and connectivity broadcasts fall through untouched.
     */
    public final BroadcastReceiver wifiStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives while the activity is finishing is dropped, so no event is
            // posted and no reconnect starts from a closing screen.
            if (isFinishing()) {
                return;
            }
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only DISCONNECTED and CONNECTED are handled. States such as CONNECTING leave the
                // ignore flag as it is, so the next of those two states is still the one
                // swallowed.
                if (netInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    if (ignoreNextWifiChange) {
                        ignoreNextWifiChange = false;
                    } else {
                        EventBus.getDefault().post(new WifiStateEvent(false));
                    }
                } else if (netInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    if (ignoreNextWifiChange) {
                        ignoreNextWifiChange = false;
                    } else {
                        EventBus.getDefault().post(new WifiStateEvent(true));
                        // Reconnecting runs after the event is posted, and only on a connect that
                        // was not swallowed by the ignore flag.
                        ConnectionManager.reconnect(MainActivity.this);
                    }
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Fills homeIcons, which initData passes to the grid adapter, so this list has to exist before
     * initData runs. The two browser shortcuts carry a start URL; bookmarks and history do not
     * need one because onItemClick sends those positions to BookMarkHistoryActivity.
     */
    @Override
    public void initView() {
        homeIcons = new ArrayList<>();
        homeIcons.add(new HomeIcon("", R.string.bookmarks_text, R.drawable.ic_bookmarks));
        homeIcons.add(new HomeIcon("", R.string.history, R.drawable.ic_history));
        homeIcons.add(new HomeIcon("https://www.google.com", R.string.google_text, R.drawable.ic_google));
        homeIcons.add(new HomeIcon("https://www.facebook.com", R.string.facebook_text, R.drawable.ic_facebook));
    }

    @Override
    public void initData() {
        Analytics.logEvent("enter_main");
        StatusBarHelper.fitStatusBar(this, mIvMore);
        StatusBarHelper.fitStatusBar(this, mIvMenuConnect);
        StatusBarHelper.setTransparent(this);
        ViewUtils.addPressEffect(mBtnPhone, mBtnVideo, mBtnAudio, mBtnScreenCast);

        BaseQuickAdapter homeIconRvAdapter = new HomeIconRvAdapter(homeIcons);
        // Four columns, matching the four entries in homeIcons and the four item widths subtracted
        // below.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        int spacesItem = AppUtils.dpToPx(this, 22f) * 2;
        int itemWidth = AppUtils.dpToPx(this, 75f) * 4;
        // The gap is the screen width minus the 22 dp margin on each side and four 75 dp items,
        // split four ways. For example, if dpToPx gives 44 and 150 on a 1080-pixel screen, spacing
        // is (1080 - 88 - 600) / 4 = 98 pixels. Integer division drops any remainder, and a screen
        // narrower than margins plus items gives a negative value.
        int spacing = (getResources().getDisplayMetrics().widthPixels - spacesItem - itemWidth) / 4;
        mRvIcon.addItemDecoration(new HomeItemSpaceDecoration(spacing));
        mRvIcon.setLayoutManager(layoutManager);
        mRvIcon.setAdapter(homeIconRvAdapter);
        // Only taps on the icon background reach the child-click listener, not taps anywhere on
        // the item.
        homeIconRvAdapter.addChildClickViewIds(R.id.iv_icon_bg);
        homeIconRvAdapter.setOnItemChildClickListener(new HomeIconClickListener(this));

        // With ads off, the banner is not loaded, the drawer listener is not added and the
        // drawer's native ad view is hidden.
        if (AppUtils.isAdEnabled(this)) {
            // The entry ties the main banner unit and the Adaptive_Main placement to mFrameBanner.
            // The lifecycle hooks later look up this load record through the tag on mFrameBanner.
            BannerAdManager.INSTANCE.loadAd(this, new BannerAdEntry(AdUnits.mainBannerUnit, "Adaptive_Main", mFrameBanner, BannerAdSizes.adaptiveSize), new BannerAdCallback(this));
            mDrawerLayout.addDrawerListener(new NavDrawerListener(this));
        } else {
            mSettingAd.setVisibility(View.GONE);
        }
        // Created even when ads are disabled, so onBackPressed and the lifecycle hooks see a
        // non-null exit ad view after initData.
        exitNativeAd = new ExitNativeAdView(this, new ExitAdListener(this), AdUnits.mainNative, "NavLarge_MainExit");
        InterstitialAdHolder interstitialHolder = InterstitialAdHolder.getInstance();
        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this);
        // One request, for the holder's default unit under the Inter_Enter placement, feeds
        // whichever show path the loadMode selects below.
        FullScreenAdRequest adRequest = new FullScreenAdRequest(interstitialHolder.getConfig().defaultUnit, "Inter_Enter", false);
        // Initialisation is ensured before any of the show calls below.
        AdManager.INSTANCE.ensureInit();
        // loadMode 1 and every other mode end in the same holder call with loadCallback; only mode
        // 2 goes through AppOpenManager. A null default unit always takes the last branch,
        // whatever the mode.
        if (interstitialHolder.getConfig().loadMode == 1 && interstitialHolder.getConfig().defaultUnit != null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            interstitialHolder.showAd(this, adRequest, loadCallback);
        } else if (interstitialHolder.getConfig().loadMode == 2 && interstitialHolder.getConfig().defaultUnit != null) {
            AdLogger.log(new byte[]{}, new byte[]{});
            // Given the holder and the same loadCallback that the other branches pass directly.
            InterstitialCallback interstitialCallback = new InterstitialCallback(interstitialHolder, loadCallback);
            // The request's fields are copied into AdShowParams one by one. false fills the sixth
            // slot, which the request itself does not carry.
            AppOpenManager.instance.showAd(this, new AdShowParams(adRequest.adUnit, adRequest.placement, adRequest.loadingDialog,
                    adRequest.timeout, adRequest.retryCount, false, adRequest.preload), interstitialCallback);
        } else {
            AdLogger.log(new byte[]{}, new byte[]{});
            interstitialHolder.showAd(this, adRequest, loadCallback);
        }
        ArrayList<AdUnit> arrayList = new ArrayList<>();
        arrayList.add(AdUnits.mainNative);
        arrayList.add(AdUnits.mainNative);
        arrayList.add(AdUnits.mainNative);
        surpriseDialog = new NativeAdDialog(this, arrayList, "NavLarge_MainDialog");
        // Registered once per instance here and unregistered in onDestroy, keeping the two calls
        // paired.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(wifiStateReceiver, intentFilter);
    }


    /**
     * Requests one storage or media permission and hands the outcome to ActivityKey together with
     * type, the string onClick chose for the pressed button. The permission is sorted into the
     * normal or special set, and the task gets its reason and result callbacks. The request starts
     * only when no PermissionTask is already requesting; otherwise this call does nothing.
     */
    public final void requestPermission(String type, String permission) {
        List<String> permissions = CollectionsKt.mutableListOf(permission);
        LinkedHashSet<String> normalPermissions = new LinkedHashSet<>();
        LinkedHashSet<String> specialPermissions = new LinkedHashSet<>();
        int sdkInt = Build.VERSION.SDK_INT;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        for (String name : permissions) {
            // Permissions the library lists as special go into their own set; everything else is
            // requested as a normal runtime permission.
            if (PermissionMapKt.getAllSpecialPermissions().contains(name)) {
                specialPermissions.add(name);
                continue;
            }
            normalPermissions.add(name);
        }
        // On these versions background location is requested like a normal permission
        if (specialPermissions.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                && (sdkInt == Build.VERSION_CODES.Q || sdkInt == Build.VERSION_CODES.R && targetSdkVersion < Build.VERSION_CODES.R)) {
            specialPermissions.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
            normalPermissions.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        PermissionTask task = new PermissionTask(this, null, normalPermissions, specialPermissions);
        task.reasonCallback = new PermissionCallback(this);
        // The type string travels with the result callback, so the result handler knows which
        // button asked.
        task.resultCallback = new ActivityKey(this, type);
        // PermissionTask.requesting is a static flag shared by every task. While it is set, a
        // further tap is dropped without queueing or feedback. This method sets the flag but does
        // not clear it.
        if (!PermissionTask.requesting) {
            PermissionTask.requesting = true;
            // Lock the current orientation while the request runs
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                // The activity's current requested orientation is saved on the task before it is
                // overridden.
                task.originalOrientation = task.getActivity().getRequestedOrientation();
                int orientation = task.getActivity().getResources().getConfiguration().orientation;
                // Portrait locks to sensor portrait and landscape to sensor landscape; any other
                // configuration value leaves the orientation as it was. On API 26 the whole lock
                // step is skipped.
                if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        task.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    }
                } else {
                    task.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                }
            }
            // The chain takes the prepared task and starts the request.
            PermissionRequestChain chain = new PermissionRequestChain(task);
            chain.request();
        }
    }

    /**
     * Opens the local media list with a numeric media type chosen from the type string, and logs a
     * matching event. image gives 0 and video gives 2. Anything else, audio included, gives 3. For
     * example, openMediaList("audio") starts LocalMediaResourcesActivity with intent_media_type 3
     * and logs main_audio.
     */
    public final void openMediaList(String type) {
        Intent intent = new Intent(this, LocalMediaResourcesActivity.class);
        if (type.equals("image")) {
            intent.putExtra("intent_media_type", 0);
            Analytics.logEvent("main_photo");
        } else if (type.equals("video")) {
            intent.putExtra("intent_media_type", 2);
            Analytics.logEvent("main_video");
        } else {
            intent.putExtra("intent_media_type", 3);
            Analytics.logEvent("main_audio");
        }
        startActivity(intent);
    }

    /**
     * ButterKnife routes taps on every listed id here. The body only forwards to onClick, so
     * onItemClick can reuse the same dispatch for position -1.
     */
    @OnClick({R.id.iv_more, R.id.iv_help, R.id.iv_menu_connect, R.id.btn_mirror, R.id.cl_cast_play, R.id.lav_surprise, R.id.v_search_bg, R.id.llc_btn_photo, R.id.llc_btn_video, R.id.llc_btn_audio, R.id.cl_menu_share, R.id.cl_menu_how, R.id.cl_menu_feed, R.id.cl_more, R.id.cl_menu_privacy, R.id.iv_back_cast_ward, R.id.iv_for_cast_ward, R.id.iv_cast_play, R.id.v_cast_bg, R.id.iv_connected})
    public void onViewClicked(View view) {
        onClick(view);
    }

    /**
     * Dispatches on the view id; ids that no branch handles do nothing. Mirror and browse taps may
     * show an interstitial first. The media buttons go through requestPermission. Drawer entries
     * open share, help, feedback, store or privacy. The cast controls send a fixed command number
     * to AppUtils.
     */
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_help) {
            launchActivity(HelpActivity.class);
        } else if (viewId == R.id.iv_more) {
            // The same button toggles the drawer; only opening it is logged.
            if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                mDrawerLayout.closeDrawer(Gravity.START);
            } else {
                Analytics.logEvent("enter_settings");
                mDrawerLayout.openDrawer(Gravity.START);
            }
        } else if (viewId == R.id.iv_menu_connect) {
            // The current cast item is cleared before the device search dialog opens; iv_connected
            // does exactly the same.
            AppUtils.currentCastItem = null;
            SearchDeviceDialog.launch(this, SearchDeviceDismissListener.INSTANCE);
        } else if (viewId == R.id.btn_mirror) {
            Analytics.logEvent("home_mirror");
            // An interstitial is tried only when the checker allows one and an ad is ready. In
            // either fallback the mirror screen opens at once.
            if (AdShowChecker.canShowAd()) {
                if (AdManager.INSTANCE.isReady()) {
                    // The click counter goes up only on the path that actually shows an ad.
                    AdShowChecker.clickCount++;
                    AdManager.INSTANCE.showInterstitial(this, "Inter_MainBtnClick", new AdClickListener() {
                        @Override
                        public void onAdClosed(boolean success) {
                            // After the ad closes, whatever the success flag, the mirror screen
                            // opens unless this activity is finishing by then.
                            if (!MainActivity.this.isFinishing()) {
                                MainActivity.this.launchActivity(ScreenMirrorActivity.class);
                            }
                        }
                    });
                } else {
                    launchActivity(ScreenMirrorActivity.class);
                }
            } else {
                launchActivity(ScreenMirrorActivity.class);
            }
        } else if (viewId == R.id.cl_cast_play) {
            // The cast controls pass fixed codes as they are: cl_cast_play sends 4,
            // iv_back_cast_ward 1, iv_for_cast_ward 3 and iv_cast_play 2.
            AppUtils.sendCastCommand(this, 4);
        } else if (viewId == R.id.lav_surprise) {
            surpriseDialog.show();
        } else if (viewId == R.id.v_cast_bg || viewId == R.id.v_search_bg) {
            // Both the search bar and the cast background open the browser. After an ad it is
            // started through WebBrowseActivity.start with a null argument; otherwise it uses a
            // plain intent.
            Analytics.logEvent("home_browse");
            if (AdShowChecker.canShowAd()) {
                if (AdManager.INSTANCE.isReady()) {
                    AdShowChecker.clickCount++;
                    AdManager.INSTANCE.showInterstitial(this, "Inter_MainBtnClick", new AdClickListener() {
                        @Override
                        public void onAdClosed(boolean success) {
                            if (!MainActivity.this.isFinishing()) {
                                WebBrowseActivity.start(MainActivity.this, null);
                            }
                        }
                    });
                } else {
                    startActivity(new Intent(this, WebBrowseActivity.class));
                }
            } else {
                startActivity(new Intent(this, WebBrowseActivity.class));
            }
        } else if (viewId == R.id.llc_btn_photo) {
            String permission;
            // On API 33 and up, the per-type media permission is requested. Older versions request
            // external storage read access for all three buttons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = Manifest.permission.READ_MEDIA_IMAGES;
            } else {
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            // The type strings passed here are the ones openMediaList compares against.
            requestPermission("image", permission);
        } else if (viewId == R.id.llc_btn_video) {
            String permission;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = Manifest.permission.READ_MEDIA_VIDEO;
            } else {
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            requestPermission("video", permission);
        } else if (viewId == R.id.llc_btn_audio) {
            String permission;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = Manifest.permission.READ_MEDIA_AUDIO;

            } else {
                permission = Manifest.permission.READ_EXTERNAL_STORAGE;
            }
            requestPermission("audio", permission);
        } else if (viewId == R.id.cl_menu_share) {
            Analytics.logEvent("click_share");
            String shareText = getString(R.string.share_text_message);
            try {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Sample Media Studio");
                // The share text ends with a newline, so the store link built from the package
                // name sits on its own line. A failure to start the chooser is only printed.
                shareText = shareText + "\n";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(sharingIntent, "Share to"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (viewId == R.id.cl_menu_how) {
            Analytics.logEvent("click_help");
            launchActivity(HelpActivity.class);
        } else if (viewId == R.id.cl_menu_feed) {
            Analytics.logEvent("click_feed");
            String packageName = getPackageName();
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // The subject carries the package name and version code, and the body carries the
            // device model and SDK level followed by a Feedback: prompt. With versionCode 12 the
            // subject reads "App: <package>;", a line break, then "VersionCode: 12".
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
            PackageInfo pi = null;
            StringBuilder sb = new StringBuilder();
            sb.append("App: ").append(packageName).append(";\r\n");
            sb.append("VersionCode: ");
            try {
                // GET_CONFIGURATIONS is passed as the flag, but only versionCode is read from the
                // result.
                pi = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            sb.append(pi.versionCode);
            intent.putExtra(Intent.EXTRA_SUBJECT, sb.toString());
            StringBuilder builder = new StringBuilder();
            builder.append("Model:" + Build.MODEL).append(";\r\n");
            builder.append("SDK:" + Build.VERSION.SDK_INT).append(";\r\n");
            builder.append("Feedback:");
            intent.putExtra(Intent.EXTRA_TEXT, builder.toString());
            // If no app can handle the mailto intent, startActivity throws and the
            // no_email_need_install message is shown as a long toast.
            try {
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, R.string.no_email_need_install, Toast.LENGTH_LONG).show();
            }
        } else if (viewId == R.id.cl_more) {
            Analytics.logEvent("click_more");
            try {
                // Opens a store search by publisher through the market scheme. Without an app for
                // that scheme, the not_install_gp toast is shown.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample Media Studio")));
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(this, R.string.not_install_gp, Toast.LENGTH_LONG).show();
            } catch (NullPointerException npe) {
                npe.printStackTrace();
            }
        } else if (viewId == R.id.cl_menu_privacy) {
            Analytics.logEvent("click_policy");
            // The same state object goes into the custom view slot and into both button callbacks,
            // so the dialog's content and its buttons share it.
            final PrivacyPolicyState privacyPolicyState = new PrivacyPolicyState(MainActivity.this);
            BaseDialog.Builder dialogBuilder = new BaseDialog.Builder(MainActivity.this);
            dialogBuilder.customView(privacyPolicyState, false);
            dialogBuilder.positiveText(R.string.shut_btn);
            dialogBuilder.positiveCallback = new DialogConfirmListener(privacyPolicyState);
            dialogBuilder.negativeCallback = new DialogCancelListener(privacyPolicyState);
            // Neither back nor an outside tap closes the dialog, so its buttons are the only way
            // out.
            dialogBuilder.cancelable = false;
            dialogBuilder.canceledOnTouchOutside = false;
            BaseDialog privacyDialog = new BaseDialog(dialogBuilder);
            // Styling is applied after construction and before show: a black positive button on a
            // white window background.
            privacyDialog.getActionButton(DialogButton.POSITIVE).setTextColor(Color.BLACK);
            privacyDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            privacyDialog.show();
        } else if (viewId == R.id.iv_back_cast_ward) {
            AppUtils.sendCastCommand(this, 1);
        } else if (viewId == R.id.iv_for_cast_ward) {
            AppUtils.sendCastCommand(this, 3);
        } else if (viewId == R.id.iv_cast_play) {
            AppUtils.sendCastCommand(this, 2);
        } else if (viewId == R.id.iv_connected) {
            AppUtils.currentCastItem = null;
            SearchDeviceDialog.launch(this, SearchDeviceDismissListener.INSTANCE);
        }
    }

    /**
     * Handles a tap reported for a grid icon. -1 falls back to the normal click dispatch with the
     * tapped view; 0 opens bookmarks and 1 opens history. Any other position opens the browser
     * with that icon's url. For example, position 3 passes the fourth entry's url from initView as
     * URL_FROM_MAIN.
     */
    public final void onItemClick(int position, View v) {
        if (position == -1) {
            onClick(v);
        } else if (position == 0) {
            //书签
            Intent intent = new Intent(this, BookMarkHistoryActivity.class);
            // One activity shows both bookmarks and history; the IS_BOOK_MARK extra picks which.
            intent.putExtra("IS_BOOK_MARK", true);
            startActivity(intent);
        } else if (position == 1) {
            //历史
            Intent intent = new Intent(this, BookMarkHistoryActivity.class);
            intent.putExtra("IS_BOOK_MARK", false);
            startActivity(intent);
        } else {
            String icUrl = homeIcons.get(position).url;
            Intent intent = new Intent(this, WebBrowseActivity.class);
            // The extra is added only for a non-null url; otherwise the browser starts without it.
            if (icUrl != null) {
                intent.putExtra("URL_FROM_MAIN", icUrl);
            }
            startActivity(intent);
        }
    }

    /**
     * Sticky, like the media list's bar: the now-casting bar follows the cast state even when it
     * was posted while this screen was stopped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public <T> void onStickyEvent(T event) {
        // Events of any other type are ignored.
        if (event instanceof BackPressEvent) {
            BackPressEvent state = (BackPressEvent) event;
            if (state.showing) {
                mCastPlayName.setText(state.name);
                mClCastPlay.setVisibility(View.VISIBLE);
                // A paused cast shows the play icon, and a running one shows the pause icon.
                mIvCastPlay.setImageResource(state.paused ? R.drawable.ic_player_play : R.drawable.ic_player_pause);
                // The mime prefix picks the type icon. video and audio get their own icons;
                // anything else falls back to the web icon.
                if (state.mimeType.startsWith("video")) {
                    mIvCastType.setImageResource(R.drawable.ic_player_localvideo);
                } else if (state.mimeType.startsWith("audio")) {
                    mIvCastType.setImageResource(R.drawable.ic_player_localmusic);
                } else {
                    mIvCastType.setImageResource(R.drawable.ic_player_web);
                }
            } else {
                // A hidden state only hides the bar; the name and icons keep their last values.
                mClCastPlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Back first closes an open drawer. Otherwise, if the exit native ad is ready, it shows that
     * ad and stays. Only when neither applies does it end casting and leave.
     */
    @Override
    public void onBackPressed() {
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
            return;
        }

        if (exitNativeAd != null) {
            boolean exitAdReady = false;
            AdRegistry adsManager = NativeAdManager.INSTANCE;
            // The exit ad layout's tag is the key into NativeAdManager's records. With no layout
            // or no tag, the ad counts as not ready.
            ViewGroup view = exitNativeAd.adLayout;
            if (view != null && view.getTag() != null) {
                String tag = view.getTag().toString();
                AdRecord entry = (AdRecord) adsManager.getRecord(tag);
                // Ready means load state 1 for the record's unit under this tag, and a record that
                // is not stale.
                if (adsManager.getLoadState(entry.unit, tag) == 1 && !adsManager.isStale(entry)) {
                    exitAdReady = true;
                }
            }
            if (exitAdReady) {
                exitNativeAd.show();
                return;
            }
        }

        // Only a back press that leaves the screen ends the cast bar and the service.
        EventBus.getDefault().postSticky(new BackPressEvent(false));
        // The cast item is cleared and the foreground service stopped before the default back
        // handling runs.
        AppUtils.currentCastItem = null;
        stopService(new Intent(this, CastForegroundService.class));
        super.onBackPressed();
    }

    /**
     * Releases what this screen started: the drawer native ad, the banner, the exit ad, the cast
     * service, the connected device and the Wi-Fi receiver. The base class is torn down last.
     */
    @Override
    public void onDestroy() {
        NativeAdManager.INSTANCE.destroyAd(mSettingAd);
        BannerAdManager bannerAdManager = BannerAdManager.INSTANCE;
        ViewGroup bannerContainer = mFrameBanner;
        AdLogger.log(new byte[]{}, new byte[]{});
        if (bannerContainer != null && bannerContainer.getTag() != null) {
            String tag = bannerContainer.getTag().toString();
            // The banner uses the same lifecycle call as the other hooks, with 3 here, 2 in
            // onPause and 1 in onResume.
            bannerAdManager.setLifecycleState(tag, 3);
            AdEntry removedEntry;
            // The manager's record, callback, unit-tag and view-state maps are each changed under
            // the manager's monitor in this method.
            synchronized (bannerAdManager) {
                removedEntry = bannerAdManager.records.remove(tag);
            }
            BannerAdEntry bannerEntry = (BannerAdEntry) removedEntry;
            // With no record for this tag, any ad view found in the container has its listener
            // detached, is destroyed, and is stripped from the container.
            if (bannerEntry == null) {
                BaseAdView adView = bannerAdManager.findAdView(bannerContainer);
                if (adView != null) {
                    adView.setAdListener(null);
                    adView.destroy();
                }
                bannerAdManager.removeAdViews(bannerContainer);
            } else {
                // Any pending task for this tag is cancelled before teardown starts.
                bannerAdManager.cancelTask(tag);
                BaseAdView adView = (AdView) bannerAdManager.getAd(bannerEntry.unit);
                // With reuse on, the unit's shared ad view is destroyed only when it is not marked
                // shown; a shown one is left in place. With reuse off, whatever ad view sits in
                // this container is destroyed, and the unit's ad and tag link are dropped.
                if (bannerAdManager.getConfig().reuseEnabled) {
                    if (!bannerAdManager.isShown(bannerEntry.unit) && adView != null) {
                        // Before the destroy, the shown mark and the manager's current callback
                        // are cleared and the listener is detached. Afterwards the unit's ad, its
                        // tag link and its unit-tag entry are removed.
                        bannerAdManager.clearShown(bannerEntry.unit);
                        bannerAdManager.attachCallback(null);
                        adView.setAdListener(null);
                        adView.destroy();
                        AdLogger.log(new byte[]{}, new byte[]{});
                        bannerAdManager.removeAd(bannerEntry.unit);
                        bannerAdManager.clearTag(bannerEntry.unit, tag);
                        AdUnit adUnit = bannerEntry.unit;
                        synchronized (bannerAdManager) {
                            bannerAdManager.unitTags.remove(adUnit);
                        }
                    } else {
                        AdLogger.log(new byte[]{}, new byte[]{});
                    }
                } else {
                    BaseAdView containerAdView = bannerAdManager.findAdView(bannerContainer);
                    if (containerAdView != null) {
                        containerAdView.setAdListener(null);
                        containerAdView.destroy();
                    }
                    bannerAdManager.removeAd(bannerEntry.unit);
                    bannerAdManager.clearTag(bannerEntry.unit, tag);
                }
                // In both reuse modes, the tag's callback is then removed and the container is
                // emptied.
                synchronized (bannerAdManager) {
                    bannerAdManager.callbacks.remove(tag);
                }
                bannerAdManager.removeAdViews(bannerContainer);
                // The container's tag is cleared through the weak reference and the reference is
                // dropped, so a later lookup by this container finds no record.
                WeakReference<ViewGroup> containerRef = bannerEntry.containerRef;
                if (containerRef != null) {
                    containerRef.get().setTag(null);
                    bannerEntry.containerRef = null;
                }
                synchronized (bannerAdManager) {
                    bannerAdManager.viewStates.remove(tag);
                }
            }
        }
        if (exitNativeAd != null) {
            NativeAdManager.INSTANCE.destroyAd(exitNativeAd.adLayout);
        }
        stopService(new Intent(this, CastForegroundService.class));
        // A connected device is unpaired, disconnected and stripped of listeners before the shared
        // manager forgets it, so ConnectionManager holds no device once this screen is gone.
        if (ConnectionManager.getInstance().connectedDevice != null) {
            ConnectionManager.getInstance().connectedDevice.cancelPairing();
            ConnectionManager.getInstance().connectedDevice.disconnect();
            ConnectionManager.getInstance().connectedDevice.getListeners().clear();
            ConnectionManager.getInstance().connectedDevice = null;
        }
        // Pairs with the registerReceiver call in initData.
        if (wifiStateReceiver != null)
            unregisterReceiver(wifiStateReceiver);
        super.onDestroy();
    }


    /**
     * Pauses the surprise animation, marks the drawer and exit native ads hidden, and pauses the
     * banner. The banner's lifecycle state becomes 2, the unit's ad view is paused, and any
     * pending task for its tag is cancelled.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mLavSurprise != null) {
            mLavSurprise.pauseAnimation();
        }
        NativeAdManager.INSTANCE.onViewHidden(mSettingAd);
        BannerAdManager bannerAdManager = BannerAdManager.INSTANCE;
        ViewGroup bannerContainer = mFrameBanner;
        AdLogger.log(new byte[]{}, new byte[]{});
        if (bannerContainer != null && bannerContainer.getTag() != null) {
            String tag = bannerContainer.getTag().toString();
            bannerAdManager.setLifecycleState(tag, 2);
            AdLoadEntry loadEntry = (BannerAdEntry) bannerAdManager.getRecord(tag);
            if (loadEntry != null) {
                BaseAdView adView = (AdView) bannerAdManager.getAd(loadEntry.unit);
                if (adView != null) {
                    adView.pause();
                }
                bannerAdManager.cancelTask(tag);
                if (bannerAdManager.getConfig().reuseEnabled) {
                    synchronized (bannerAdManager.lock) {
                        // Under the manager's lock, a loading flag that is present and exactly
                        // false is removed, and a shown event is logged for the unit and
                        // placement. A true or missing flag is left as it is.
                        if (bannerAdManager.loadingFlags.get(loadEntry.unit) != null
                                && Boolean.FALSE.equals(bannerAdManager.loadingFlags.get(loadEntry.unit))) {
                            bannerAdManager.loadingFlags.remove(loadEntry.unit);
                            bannerAdManager.logAdShown(AdManager.INSTANCE.getContext(), loadEntry.unit, loadEntry.placement);
                        }
                    }
                } else {
                    // Without reuse, the ad view inside this container is paused as well.
                    BaseAdView containerAdView = bannerAdManager.findAdView(bannerContainer);
                    if (containerAdView != null) {
                        containerAdView.pause();
                    }
                }
            }
        }
        if (exitNativeAd != null) {
            NativeAdManager.INSTANCE.onViewHidden(exitNativeAd.adLayout);
        }
    }

    /**
     * Restarts the surprise animation, sets the banner's lifecycle state to 1 and brings the
     * banner back, reusing, re-attaching or reloading it as its age and ownership require.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mLavSurprise != null) {
            mLavSurprise.resumeAnimation();
        }
        BannerAdManager bannerAdManager = BannerAdManager.INSTANCE;
        ViewGroup bannerContainer = mFrameBanner;
        AdLogger.log(new byte[]{}, new byte[]{});
        AdManager adSdk = AdManager.INSTANCE;
        // Initialisation is ensured on every resume, before the banner code below calls
        // getContext.
        adSdk.ensureInit();
        if (bannerContainer != null && bannerContainer.getTag() != null) {
            String tag = bannerContainer.getTag().toString();
            bannerAdManager.setLifecycleState(tag, 1);
            BannerAdEntry bannerEntry = (BannerAdEntry) bannerAdManager.getRecord(tag);
            if (bannerEntry != null) {
                // The weak container reference is refreshed to the current mFrameBanner; onDestroy
                // later uses it to clear the container's tag.
                bannerEntry.containerRef = new WeakReference<>(bannerContainer);
                AdView adView = (AdView) bannerAdManager.getAd(bannerEntry.unit);
                if (adView != null) {
                    adView.resume();
                }
                if (bannerAdManager.getConfig().reuseEnabled) {
                    // Age is measured in milliseconds from the unit's loadedAt. A banner loaded 20
                    // seconds ago gives 20000 and is kept if not stale; one loaded 45 seconds ago
                    // gives 45000 and is reloaded.
                    long elapsed = System.currentTimeMillis() - bannerEntry.unit.loadedAt;
                    // A banner older than 30 seconds or already expired is loaded again
                    boolean needReload;
                    if (elapsed <= 30000L && !bannerAdManager.isStale(bannerEntry)) {
                        needReload = false;
                    } else {
                        needReload = true;
                    }
                    String currentTag = bannerAdManager.unitTag(bannerEntry.unit);
                    // This tag's callback is made the manager's current one before any attach or
                    // load below.
                    if (bannerAdManager.getCurrentCallback() != bannerAdManager.getCallback(tag)) {
                        bannerAdManager.attachCallback(bannerAdManager.getCallback(tag));
                    }
                    // When this tag still owns the unit, load state 0 does nothing, a fresh banner
                    // is attached or reloaded, and a stale one is reloaded. When another tag owns
                    // the unit, this tag always reloads.
                    if (tag.equals(currentTag)) {
                        if (bannerAdManager.getLoadState(bannerEntry.unit, tag) != 0) {
                            if (!needReload) {
                                // A fresh view that is already attached to this container needs
                                // nothing more.
                                if (!bannerAdManager.isAdViewAttached(bannerContainer, adView)) {
                                    // An empty container gets the shared view attached, but only
                                    // when a callback exists and the load state is 1. A container
                                    // that holds some other ad view triggers a reload instead.
                                    if (bannerAdManager.findAdView(bannerContainer) == null) {
                                        if (bannerAdManager.getCallback(tag) != null
                                                && bannerAdManager.getLoadState(bannerEntry.unit, tag) == 1) {
                                            AdLogger.log(new byte[]{}, new byte[]{});
                                            // markShown runs only while the unit is not already
                                            // marked.
                                            if (!bannerAdManager.isShown(bannerEntry.unit)) {
                                                bannerAdManager.markShown(adSdk.getContext(), bannerEntry,
                                                        bannerAdManager.getCallback(tag));
                                            }
                                            // The callback holds the activity that registered it
                                            // in initData. That activity's banner frame is made
                                            // visible unless it is finishing.
                                            BannerAdCallback bannerCallback = (BannerAdCallback) bannerAdManager.getCallback(tag);
                                            if (!bannerCallback.activity.isFinishing()) {
                                                bannerCallback.activity.mFrameBanner.setVisibility(View.VISIBLE);
                                            }
                                            bannerAdManager.attachAdView(bannerContainer, adView);
                                        }
                                    } else {
                                        bannerAdManager.cancelTask(tag);
                                        // Each reload path cancels the tag's pending task, records
                                        // needReload on the entry, and starts a new load with this
                                        // tag's callback.
                                        bannerEntry.reloading = needReload;
                                        bannerAdManager.loadAd(adSdk.getContext(), bannerEntry, bannerAdManager.getCallback(tag));
                                    }
                                }
                            } else {
                                bannerAdManager.cancelTask(tag);
                                bannerEntry.reloading = needReload;
                                bannerAdManager.loadAd(adSdk.getContext(), bannerEntry, bannerAdManager.getCallback(tag));
                            }
                        }
                    } else {
                        bannerAdManager.cancelTask(tag);
                        bannerEntry.reloading = needReload;
                        bannerAdManager.loadAd(adSdk.getContext(), bannerEntry, bannerAdManager.getCallback(tag));
                    }
                } else {
                    // Without reuse, only an ad view already in the container is resumed; a stale
                    // one is also reloaded and its expiry reset. An empty container is left alone.
                    bannerAdManager.cancelTask(tag);
                    BaseAdView containerAdView = bannerAdManager.findAdView(bannerContainer);
                    if (containerAdView != null) {
                        containerAdView.resume();
                        if (bannerAdManager.isStale(bannerEntry)) {
                            bannerAdManager.reloadAd(bannerEntry);
                            bannerAdManager.resetExpiry(bannerEntry);
                        }
                    }
                }
            }
        }
        // Only one native ad is marked visible: the drawer's when the drawer is open, otherwise
        // the exit ad.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            NativeAdManager.INSTANCE.onViewVisible(mSettingAd);
        } else {
            if (exitNativeAd != null) {
                NativeAdManager.INSTANCE.onViewVisible(exitNativeAd.adLayout);
            }
        }
    }
}
