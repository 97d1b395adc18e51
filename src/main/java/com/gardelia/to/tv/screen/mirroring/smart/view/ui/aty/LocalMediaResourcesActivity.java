/*
 * Hosts one of four local media lists, chosen by the integer intent extra intent_media_type, and
 * overlays a small cast control bar. initView reads the type and builds the fragment list in index
 * order. initData then sets the title, loads or hides the native ad, shows the matching fragment
 * in fl_main, and publishes this screen's cast loading overlay through a static field. Cast
 * playback state arrives as sticky BackPressEvent messages that show or hide the control bar,
 * whose buttons send numbered commands through AppUtils. Pause, resume and destroy keep
 * NativeAdManager informed about the ad view.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseFragment;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.AudioFragment;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.DirPhotoDetailsFragment;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.DirPhotoFragment;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.VideoFragment;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.MarqueeTextView;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.LocalMediaNativeADView;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnits;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BackPressEvent;
import com.tv.cast.screen.mirroring.remote.control.ui.view.CastLoadingCloseListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.SearchDeviceCallback;
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class LocalMediaResourcesActivity extends BaseActivity {
    @BindView(R.id.cl_top)
    public ConstraintLayout mClTop;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.ad_media)
    public LocalMediaNativeADView mAdMedia;
    @BindView(R.id.cl_cast_play)
    public ConstraintLayout mClCastPlay;
    @BindView(R.id.iv_cast_type)
    public ImageView mIvCastType;
    @BindView(R.id.cast_play_name)
    public MarqueeTextView mCastPlayName;
    @BindView(R.id.iv_cast_play)
    public ImageView mIvCastPlay;
    /**
     * Index into fragments, read from the intent, and 0 when the extra is absent. A value outside
     * 0 to 3 makes fragments.get in initData throw IndexOutOfBoundsException.
     */
    public int mediaType;
    /**
     * The position of each fragment equals its mediaType: 0 DirPhotoFragment, 1
     * DirPhotoDetailsFragment, 2 VideoFragment, 3 AudioFragment.
     */
    public List<BaseFragment> fragments;

    /**
     * This field is static, so it holds the loading overlay of whichever instance ran initData
     * last. That instance clears it when destroyed.
     */
    public static ConstraintLayout loadingLayout;


    @Override
    public int getLayoutId() {
        return R.layout.activity_loacal_media;
    }

    @Override
    public void initView() {
        // initData reads both mediaType and fragments, so this method has to run before it.
        mediaType = getIntent().getIntExtra("intent_media_type", 0);
        fragments = new ArrayList<>();
        fragments.add(new DirPhotoFragment());
        fragments.add(new DirPhotoDetailsFragment());
        fragments.add(new VideoFragment());
        fragments.add(new AudioFragment());
    }

    @Override
    public void initData() {
        StatusBarHelper.fitStatusBar(this, mClTop);
        StatusBarHelper.setTransparent(this);
        AppUtils.setStatusBarLight(this, true);
        // Types 0 and 2 keep the top bar, set a photo or video title and load the ad. Types 1 and
        // 3 hide both the top bar and the ad view and request no ad. For example, mediaType 2 sets
        // the video title, calls loadNativeAd and then shows VideoFragment.
        switch (mediaType){
            case 0:
                mTvTitle.setText(getText(R.string.local_photo_text));
                loadNativeAd();
                break;
            case 1:
                mClTop.setVisibility(View.GONE);
                mAdMedia.setVisibility(View.GONE);
                break;
            case 2:
                mTvTitle.setText(getText(R.string.local_video_text));
                loadNativeAd();
                break;
            case 3:
                mClTop.setVisibility(View.GONE);
                mAdMedia.setVisibility(View.GONE);
                mTvTitle.setText(getText(R.string.local_music_text));
                break;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace is used rather than add, so only the fragment at position mediaType is placed in
        // fl_main; the others in the list are created but not attached here.
        transaction.replace(R.id.fl_main,fragments.get(mediaType));
        transaction.commit();

        // Overwrites the static field with this instance's overlay, so the screen that ran
        // initData most recently owns it. The close button uses the shared
        // CastLoadingCloseListener instance.
        loadingLayout = findViewById(R.id.cl_cast_loading);
        findViewById(R.id.tv_close).setOnClickListener(CastLoadingCloseListener.INSTANCE);
    }

    public final void loadNativeAd() {
        // When ads are disabled, the ad view is hidden immediately and nothing is requested.
        if (AppUtils.isAdEnabled(this)) {
            mAdMedia.loadAd(this, AdUnits.localMediaNative, "NavSmall_LocalMedia", new LocalMediaNativeADView.LocalMediaAdListener() {
                @Override
                public void onAdFailed() {
                    // The callback can arrive after the activity starts finishing, or after unbind
                    // has nulled mAdMedia. Both cases are checked before the view is touched.
                    if (!isFinishing()) {
                        if (null != mAdMedia) {
                            mAdMedia.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAdLoaded() {
                    if (!isFinishing()) {
                        if (null != mAdMedia) {
                            mAdMedia.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }else {
            mAdMedia.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Releases whatever ad NativeAdManager holds for this view before the activity is torn
        // down.
        NativeAdManager.INSTANCE.destroyAd(mAdMedia);
        // Compares by identity, so destroying an older instance leaves a newer instance's overlay
        // in the static field untouched.
        if (loadingLayout == findViewById(R.id.cl_cast_loading)) {
            loadingLayout = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the ad view as hidden while paused; onResume reports it visible again.
        NativeAdManager.INSTANCE.onViewHidden(mAdMedia);
    }

    @Override
    public void onResume() {
        super.onResume();
        NativeAdManager.INSTANCE.onViewVisible(mAdMedia);
    }

    @OnClick({R.id.cl_cast_play, R.id.iv_back, R.id.iv_connect, R.id.iv_back_cast_ward, R.id.iv_cast_play, R.id.iv_for_cast_ward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_connect:
                // An analytics event is logged only for the video (2) and photo (0) screens; the
                // other types open the dialog without one.
                if (mediaType == 2) {
                    Analytics.logEvent("cast_page_video");
                }
                if (mediaType == 0) {
                    Analytics.logEvent("cast_page_picture");
                }
                // Clears the current cast item and marks the ad hidden before the device search
                // dialog covers the screen.
                AppUtils.currentCastItem = null;
                NativeAdManager.INSTANCE.onViewHidden(mAdMedia);
                SearchDeviceDialog.launch(this, new SearchDeviceCallback(this));
                break;
            case R.id.iv_back_cast_ward:
                AppUtils.sendCastCommand(this,1);//后退
                break;
            case R.id.iv_cast_play:
                AppUtils.sendCastCommand(this,2);//播放
                break;
            case R.id.iv_for_cast_ward:
                AppUtils.sendCastCommand(this,3);//快进
                break;
            case R.id.cl_cast_play:
                AppUtils.sendCastCommand(this,4);//控制
                break;
            default:
                break;

        }
    }

    /**
     * Because the subscription is sticky and on the main thread, the last BackPressEvent posted
     * before this screen registered is still delivered. That way the bar reflects playback that is
     * already running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public <T> void onStickyEvent(T event) {
        // Events of any other type are ignored.
        if (event instanceof BackPressEvent) {
            if (((BackPressEvent) event).showing) {
                mCastPlayName.setText(((BackPressEvent) event).name);
                mClCastPlay.setVisibility(View.VISIBLE);
                // A paused session shows the play icon, and a running one shows the pause icon.
                mIvCastPlay.setImageResource(((BackPressEvent) event).paused ? R.drawable.ic_player_play
                        : R.drawable.ic_player_pause);
                // mimeType must be non-null here. A type starting with video or audio picks the
                // matching icon, and any other type, such as text/html, gets the web icon.
                if (((BackPressEvent) event).mimeType.startsWith("video")) {
                    mIvCastType.setImageResource(R.drawable.ic_player_localvideo);
                } else if (((BackPressEvent) event).mimeType.startsWith("audio")) {
                    mIvCastType.setImageResource(R.drawable.ic_player_localmusic);
                } else {
                    mIvCastType.setImageResource(R.drawable.ic_player_web);
                }
            } else {
                // An event whose showing flag is false hides the bar and leaves the name and icons
                // as they were.
                mClCastPlay.setVisibility(View.GONE);
            }
        }
    }
}
