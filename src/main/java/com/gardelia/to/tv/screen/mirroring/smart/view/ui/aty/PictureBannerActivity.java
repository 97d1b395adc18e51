/*
 * Shows a list of pictures in a pager, runs an optional timed slideshow and mirrors the current
 * page to a connected cast device. The picture list arrives through a sticky EventBus event, which
 * sets the pager's adapter and start page. The slideshow runs as a loop: a delayed handler message
 * moves the pager, and the page listener posts the next message. When the last page is reached,
 * casting arms a restart to page 0, while phone-only playback stops the slideshow. The flags
 * `slideshowRunning` and `restartRequested` are shared by the click handlers, the page listener
 * and SlideHandler, all of which run on the main thread.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.PictureBannerAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.StopCastDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.ViewPagerFixed;
import com.connectsdk.device.ConnectableDevice;
import com.tv.cast.screen.mirroring.remote.control.ui.view.SlideshowEvent;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ConnectionManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PictureBannerDismissCallback;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PairingDialogOkListener;
import org.greenrobot.eventbus.EventBus;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MediaItem;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets its layout from `getLayoutId`, and the BaseActivity lifecycle calls `initView`, `initData`
 * and `onStickyEvent`.
 */
public class PictureBannerActivity extends BaseActivity {

    @BindView(R.id.cl_top_view)
    public ConstraintLayout mClTopView;

    @BindView(R.id.vp_banner)
    public ViewPagerFixed mVpBanner;
    @BindView(R.id.cl_start)
    public ConstraintLayout mClStart;
    @BindView(R.id.tv_start)
    public TextView mTvStart;
    @BindView(R.id.iv_slide)
    public ImageView mIvSlide;
    @BindView(R.id.tv_number)
    public TextView mTvNumber;

    /** True while the bars are shown, so the next toggleImmersiveMode hides them. */
    public boolean barsShown = true;
    /**
     * Set only by `setSlideshowState(true)` and cleared by the toggle and the cast button.
     * SlideHandler advances pages only while this is true.
     */
    public boolean slideshowRunning;
    /**
     * Set when a running slideshow is interrupted to open the device picker, or when a start
     * without a ready device opens the picker instead.
     */
    public boolean restartAfterPicker;
    /**
     * Set only by the page listener, during a running slideshow with a ready device, once the last
     * page is reached. The next CAST tick consumes it and jumps to page 0.
     */
    public boolean restartRequested;
    public int slideDelayMillis = 2 * 1000;//进入轮播模式显示的第一张也算在间隔时间内
    /**
     * Index of the page on screen. It is kept in step with the pager by `onPageSelected` and by
     * the handler's wrap to 0.
     */
    public int currentIndex;
    public List<MediaItem> pictures = new ArrayList<>();
    /**
     * Handler codes: CAST advances one page, or wraps to the first if restartRequested is set.
     * FIRST jumps back to the first page.
     */
    public static final int MSG_PICTURE_CAST = 100000;
    public static final int MSG_PICTURE_FIRST = 200000;
    /**
     * Created in `initData`. Every click and page callback uses it, so it must exist before any
     * page event arrives.
     */
    public SlideHandler slideHandler;

    public AlertDialog pairingDialog;

    /**
     * Shows the pairing dialog at most once per request: the static flag is reset as soon as it is
     * read. The dialog cannot be cancelled, so only its button closes it.
     */
    @Override
    public void initView() {
        if (CastControllerActivity.showPairingDialog) {
            CastControllerActivity.showPairingDialog = false;
            pairingDialog = new AlertDialog.Builder(PictureBannerActivity.this)
                    .setTitle(getString(R.string.pairing_alert_dialog_title))
                    .setMessage(getString(R.string.pairing_alert_dialog_message))
                    .setNegativeButton(getString(R.string.pairing_alert_dialog_ok), new PairingDialogOkListener(this))
                    .setCancelable(false)
                    .create();
            // The dialog is shown only when a device is connected and either of two name checks on
            // that device matches. Otherwise it is built but never shown.
            if (ConnectionManager.getInstance().isDeviceConnected()) {
                ConnectableDevice connectableDevice = ConnectionManager.getInstance().connectedDevice;
                String connectDeviceName = connectableDevice.getFriendlyName();
                String connectDeviceModel = connectableDevice.getModelName();
                if (connectDeviceName != null && connectDeviceName.toLowerCase().contains("samsung")) {
                    if (pairingDialog != null) {
                        pairingDialog.show();
                    }
                } else if (connectDeviceModel != null && connectDeviceModel.toUpperCase().contains("UA")) {
                    if (pairingDialog != null) {
                        pairingDialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        if (mClTopView != null) {
            // The top bar is padded by the status-bar height, so its content starts below the
            // status bar.
            mClTopView.setPadding(0, StatusBarHelper.getStatusBarHeight(this), 0, 0);
        }
        StatusBarHelper.applyDefaultStyle(this);
        AppUtils.setStatusBarLight(this, true);


        slideHandler = new SlideHandler(this);
        // Registered only after `slideHandler` exists, because the listener's callbacks post to
        // it.
        mVpBanner.addOnPageChangeListener(pageChangeListener);
    }

    @OnClick({R.id.iv_back, R.id.iv_cast, R.id.cl_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.cl_start:
                toggleSlideshow();
                break;
            case R.id.iv_cast:
                // When a slideshow tick is pending, the slideshow is paused and flagged before the
                // device picker opens, so no page changes happen behind the dialog.
                if (slideHandler.hasMessages(MSG_PICTURE_CAST)) {
                    restartAfterPicker = true;
                    slideshowRunning = false;
                    slideHandler.removeMessages(MSG_PICTURE_CAST);
                }
                SearchDeviceDialog.launch(this, deviceSelectListener);
                // The bounds check keeps a stale `currentIndex` from throwing when the list is
                // shorter. The picked item is published for the picker flow to cast.
                if (pictures != null && currentIndex < pictures.size()) {
                    AppUtils.currentCastItem = pictures.get(currentIndex);
                }
                break;
        }
    }

    /**
     * Stopping restores the start button and cancels the pending tick. Starting runs only with a
     * ready device; without one, `setSlideshowState(false)` opens the device picker instead.
     */
    public void toggleSlideshow() {
        if (slideshowRunning) {
            mClStart.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ripple_banner_btn_start_bg, null));
            mTvStart.setText(getString(R.string.picture_banner_start_slideshow));
            mIvSlide.setVisibility(View.VISIBLE);
            this.slideshowRunning = false;
            if (slideHandler.hasMessages(MSG_PICTURE_CAST)) {
                slideHandler.removeMessages(MSG_PICTURE_CAST);
            }
            if (ConnectionManager.getInstance().isDeviceReady(this)) {
                AppUtils.showToast(this, getString(R.string.cast_picture_stop), Toast.LENGTH_SHORT);
            }
        } else {
            if (ConnectionManager.getInstance().isDeviceReady(this)) {
                setSlideshowState(true);
            } else {
                setSlideshowState(false);
            }
        }
    }

    /**
     * Each call flips between full-screen, where the system bars and the top bar are hidden, and
     * the default status-bar style with the top bar shown.
     */
    public void toggleImmersiveMode() {
        if (barsShown) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        } else {
            StatusBarHelper.applyDefaultStyle(this);
            AppUtils.setStatusBarLight(this, true);
        }
        mClTopView.setVisibility(barsShown ? View.GONE : View.VISIBLE);
        barsShown = !barsShown;
    }

    /**
     * Passing true schedules the first tick after `slideDelayMillis` and switches the button to
     * its stop look. Passing false does not stop anything: it opens the device picker and sets
     * `restartAfterPicker`.
     */
    public final void setSlideshowState(boolean cast) {
        if (cast) {
            // At the last picture, the first tick returns to page 0 instead of advancing. With 5
            // pictures at index 4, 4 + 1 == 5 sends FIRST.
            if (currentIndex + 1 == pictures.size()) {
                slideHandler.sendEmptyMessageDelayed(MSG_PICTURE_FIRST, slideDelayMillis);
            } else {
                slideHandler.sendEmptyMessageDelayed(MSG_PICTURE_CAST, slideDelayMillis);
            }
            mIvSlide.setVisibility(View.GONE);
            mClStart.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.ripple_banner_btn_end_bg, null));
            mTvStart.setText(getString(R.string.picture_banner_end_slideshow));
            this.slideshowRunning = true;
            // Only the toast and the logged event depend on the device. A slideshow started from
            // the sticky event still runs on the phone alone.
            if (ConnectionManager.getInstance().isDeviceReady(this)) {
                Analytics.logEvent("cast_slideshow");
                AppUtils.showToast(this, getString(R.string.cast_picture_start), Toast.LENGTH_SHORT);
            } else {
                Analytics.logEvent("phone_slideshow");
            }
        } else {
            SearchDeviceDialog.launch(this, deviceSelectListener);
            if (pictures != null && currentIndex < pictures.size()) {
                AppUtils.currentCastItem = pictures.get(currentIndex);
            }
            restartAfterPicker = true;
        }
    }

    /**
     * With a ready device, the user must confirm: confirming clears all handler messages, closes
     * any open launch session and finishes with result code 12. Without a device, pending ticks
     * are cleared and the activity finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (ConnectionManager.getInstance().isDeviceReady(this)) {
            StopCastDialog.launch(this, new StopCastDialog.StopCastListener() {
                @Override
                public void onSure() {
                    // A null token removes every pending message, whatever its code, so no tick
                    // can move the pager after `finish`.
                    slideHandler.removeCallbacksAndMessages(null);
                    AppUtils.currentCastItem = null;
                    if (ConnectionManager.getInstance().launchObject != null && ConnectionManager.getInstance().launchObject.launchSession != null) {
                        ConnectionManager.getInstance().launchObject.launchSession.close(null);
                        ConnectionManager.getInstance().launchObject.launchSession = null;
                    }
                    Intent intent = getIntent();
                    setResult(12, intent);
                    finish();
                }

                @Override
                public void onCancel() {
                    // The bars were hidden before the dialog, so they are hidden again.
                    if (!barsShown) {
                        AppUtils.applyFullScreenSystemUi(PictureBannerActivity.this);
                    }
                }
            });
        } else {
            slideHandler.removeCallbacksAndMessages(null);
            finish();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public <T> void onStickyEvent(T event) {
        if (event instanceof SlideshowEvent) {
            // The event is read again from EventBus's sticky store instead of being cast from the
            // parameter; the parameter is used only to check its type.
            SlideshowEvent pictureEvent = EventBus.getDefault().getStickyEvent(SlideshowEvent.class);
            if (pictureEvent != null) {

                pictures = pictureEvent.pictures;
                if (pictures.size() > 1) {
                    mClStart.setVisibility(View.VISIBLE);
                }
                currentIndex = pictureEvent.position;
                // The adapter must be set before `setCurrentItem`, or the pager would have no
                // pages to select.
                PictureBannerAdapter adapter = new PictureBannerAdapter(this, pictures);
                mVpBanner.setAdapter(adapter);
                mVpBanner.setCurrentItem(currentIndex);
                if (pictures.size() == 1) {
                    mClStart.setVisibility(View.GONE);
                } else {
                    // Shows the one-based position: index 2 in a list of 5 shows "3/5". With a
                    // single picture, the start button is hidden and no counter is set.
                    mTvNumber.setText(currentIndex + 1 + "/" + pictures.size());
                }
                if (pictureEvent.autoSlide) {
                    setSlideshowState(true);
                }
                // The opening picture is cast right away when a device is ready, so the TV starts
                // on the same page as the phone.
                if (ConnectionManager.getInstance().isDeviceReady(this)) {
                    Analytics.logEvent("cast_picture");
                    AppUtils.castPicture(this, pictures, currentIndex);
                    AppUtils.showToast(this, getString(R.string.cast_picture_play), Toast.LENGTH_SHORT);
                } else {
                    Analytics.logEvent("phone_picture");
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_picture_banner;
    }

    /**
     * Static, and holding the activity only weakly, so queued delayed messages do not keep a
     * finished activity alive. If the activity has been collected, messages are dropped.
     */
    public static class SlideHandler extends Handler {
        public WeakReference<PictureBannerActivity> activityRef;

        public SlideHandler(PictureBannerActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            PictureBannerActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_PICTURE_CAST:
                    // A restart armed at the last page takes priority: this tick goes to page 0
                    // instead of advancing, and the flag is cleared.
                    if (activity.restartRequested) {
                        activity.restartRequested = false;
                        activity.currentIndex = 0;
                        activity.mVpBanner.setCurrentItem(0);
                    } else {

                        // Advances only while running and not on the last page. With 5 pictures at
                        // index 4, 4 < 4 fails, so nothing moves until a restart is requested.
                        if (activity.slideshowRunning && activity.currentIndex < activity.pictures.size() - 1) {
                            activity.mVpBanner.setCurrentItem(activity.currentIndex + 1);
                        }
                    }

                    break;
                // Moving to page 0 triggers `onPageSelected`, which posts the next CAST tick if
                // the slideshow is running.
                case MSG_PICTURE_FIRST:
                    activity.mVpBanner.setCurrentItem(0);

                    break;
            }
        }

    }


    @SuppressLint("SetTextI18n")
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Fires once the last page is reached and has settled (offset at most 0.2). With 5
            // pictures, position 4 gives 4 + 1 >= 5.
            if (pictures != null && position + 1 >= pictures.size() && positionOffset <= 0.2) {
                if (ConnectionManager.getInstance().isDeviceReady(PictureBannerActivity.this)) {
                    if (slideshowRunning) {
                        // When casting, the slideshow loops: the next tick wraps to page 0.
                        restartRequested = true;
                    }
                } else {
                    if (slideshowRunning) {
                        // Without a device, reaching the last page ends the slideshow instead of
                        // looping.
                        toggleSlideshow();
                    }
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Each newly selected page is sent to the device, whether the user swiped or the
            // slideshow advanced.
            if (ConnectionManager.getInstance().isDeviceReady(PictureBannerActivity.this)) {
                AppUtils.castPicture(PictureBannerActivity.this, pictures, position);
            }
            currentIndex = position;
            mTvNumber.setText(currentIndex + 1 + "/" + pictures.size());
            // Restarting the timer on every page change keeps a full `slideDelayMillis` (2000 ms)
            // between pages, even after a manual swipe.
            if (slideshowRunning) {
                if (slideHandler.hasMessages(MSG_PICTURE_CAST)) {
                    slideHandler.removeMessages(MSG_PICTURE_CAST);
                }
                slideHandler.sendEmptyMessageDelayed(MSG_PICTURE_CAST, slideDelayMillis);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // A pending tick is cancelled while the user drags, so the pager does not jump
                // under the finger.
                case ViewPager.SCROLL_STATE_DRAGGING: {
                    if (slideHandler.hasMessages(MSG_PICTURE_CAST)) {
                        slideHandler.removeMessages(MSG_PICTURE_CAST);
                    }
                }
                break;
                // Settling or idle states post a new tick. The handler still moves pages only when
                // `slideshowRunning` or `restartRequested` allows it.
                default: {
                    slideHandler.sendEmptyMessageDelayed(MSG_PICTURE_CAST, slideDelayMillis);
                }
                break;
            }
        }
    };

    /**
     * Passed to every `SearchDeviceDialog.launch` call. It is built with this activity, so it can
     * act on the activity once the picker closes.
     */
    public SearchDeviceDialog.DismissCallback deviceSelectListener = new PictureBannerDismissCallback(this);
}
