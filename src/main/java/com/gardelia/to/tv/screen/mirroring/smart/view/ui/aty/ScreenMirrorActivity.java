/*
 * Shows the screen mirroring page with a page native ad when ads are enabled, an ad dialog opened
 * from the animated view, a help dialog, and a button that opens the system cast settings.
 * initData records whether a second display is present. On onRestart, that earlier state and the
 * current one are combined into one of four analytics labels. onPause and onResume pause and
 * resume the animation and tell the ad manager whether the page ad is hidden or visible. Back may
 * show an interstitial first and finishes only once it closes.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.NativeAdDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.ScreenMirrorDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.ScreenMirrorNativeADView;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnits;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdDialogDismissListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnit;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdShowChecker;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BaseDialog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ScreenAdLoadListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ViewUtils;

import java.util.ArrayList;

public class ScreenMirrorActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  public ImageView mIvBack;
  @BindView(R.id.iv_info)
  public ImageView mIvInfo;
  @BindView(R.id.cl_top)
  public ConstraintLayout mClTop;
  @BindView(R.id.iv_cast)
  public ImageView mIvCast;
  @BindView(R.id.screen_ad)
  public ScreenMirrorNativeADView mScreenAd;
  @BindView(R.id.lav_surprise_mirror)
  public LottieAnimationView mLavSurprise;

  /**
   * This is built once in initData. The animation click calls show on it without a null check, so
   * initData must have run first.
   */
  public NativeAdDialog adDialog;

  /**
   * This is a snapshot taken in initData. onRestart compares it with the display state when the
   * user returns.
   */
  public boolean wasSecondDisplayConnected = false;

  @Override
  public int getLayoutId() {
    return R.layout.activity_screen_mirror;
  }

  @Override
  public void initView() {
    ViewUtils.addPressEffect(mIvInfo, mIvCast);
  }

  @Override
  public void initData() {
    StatusBarHelper.setTransparent(this);
    StatusBarHelper.fitStatusBar(this, mClTop);
    // When ads are disabled the page ad view is hidden, but the ad dialog below is still built.
    if (AppUtils.isAdEnabled(this)) {
      mScreenAd.loadAd(this, AdUnits.screenMirrorNative,"NavLarge_ScreenMirror", new ScreenAdLoadListener(this));
    } else {
      mScreenAd.setVisibility(View.GONE);
    }
    // The dialog receives three entries, all the same screenMirrorNative.
    ArrayList<AdUnit> nativeList = new ArrayList<>();
    nativeList.add(AdUnits.screenMirrorNative);
    nativeList.add(AdUnits.screenMirrorNative);
    nativeList.add(AdUnits.screenMirrorNative);
    adDialog = new NativeAdDialog(this, nativeList,"NavLarge_ScreenMirrorDialog");
    adDialog.dismissListener = new AdDialogDismissListener(this);
    Analytics.logEvent("screen_mirror_display");
    wasSecondDisplayConnected = isSecondDisplayConnected();
  }

  public final boolean isSecondDisplayConnected() {
    DisplayManager displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
    // 使用getDisplays检查是否已连接外接显示器
    Display[] displays = displayManager.getDisplays();
    // The default display is always listed, so a count above one means another display is
    // attached. A count of 1 returns false.
    return displays.length > 1;
  }

  @Override
  public void onBackPressed() {
    // When an ad may be shown, finishing waits for the interstitial's close callback, whatever its
    // success value. Otherwise the activity finishes at once.
    if(AdShowChecker.canShowAd(this)){
      AdManager.INSTANCE.showInterstitial(this, "Inter_ScreenMirror", true, new AdClickListener() {
        @Override
        public void onAdClosed(boolean success) {
          ScreenMirrorActivity.this.finish();
        }
      });
    }else{
      finish();
    }
  }

  @Override
  public void onDestroy() {
    NativeAdManager.INSTANCE.destroyAd(mScreenAd);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (null != mLavSurprise) {
      mLavSurprise.pauseAnimation();
    }
    NativeAdManager.INSTANCE.onViewHidden(mScreenAd);
  }

  @Override
  public void onRestart() {
    super.onRestart();
    // Four outcomes are logged from two booleans: connected before and after, connected before
    // only, connected after only, or connected neither time.
    if (wasSecondDisplayConnected) {
      if (isSecondDisplayConnected()) {
        Analytics.logEventWithValue("screen_mirroring_success_status", "success3_mirror页连上且设置页返回时连上");
      } else {
        Analytics.logEventWithValue("screen_mirroring_success_status", "success2_mirror页连上且设置页返回时断开");
      }
    } else {
      if (isSecondDisplayConnected()) {
        Analytics.logEventWithValue("screen_mirroring_success_status", "success1_mirror页断开且设置页返回连上");
      } else {
        Analytics.logEventWithValue("screen_mirroring_success_status", "failed_mirror页断开且设置页返回时断开");
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if (null != mLavSurprise) {
      mLavSurprise.resumeAnimation();
    }
    // If the user returns while the ad dialog is still showing, the page ad keeps the hidden state
    // set when the dialog opened.
    if (adDialog != null && !adDialog.isShowing()) {
      NativeAdManager.INSTANCE.onViewVisible(mScreenAd);
    }
  }

  @OnClick({R.id.iv_back, R.id.iv_cast, R.id.iv_info, R.id.lav_surprise_mirror})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.lav_surprise_mirror:
        // The page ad is marked hidden before the dialog appears over it.
        NativeAdManager.INSTANCE.onViewHidden(mScreenAd);
        adDialog.show();
        break;
      case R.id.iv_info:
        BaseDialog.Builder builder = new BaseDialog.Builder(this);
        builder.customView(R.layout.dialog_screen_mirror, false);
        ScreenMirrorDialog dialog = new ScreenMirrorDialog(builder, this);
        if (dialog.getWindow() != null) {
          dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
          WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
          // The help dialog's window width is set to the full screen width in pixels.
          layoutParams.width = (this.getResources().getDisplayMetrics().widthPixels);
          dialog.getWindow().setAttributes(layoutParams);
        }
        dialog.show();
        break;
      case R.id.iv_cast:
        Analytics.logEvent("screen_mirror_cast_click");
        try {
          Intent intent = new Intent(Settings.ACTION_CAST_SETTINGS);
          // Some devices have no cast settings screen. Starting it there throws, and the catch
          // shows a toast instead.
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
          startActivity(intent);
        } catch (Exception e) {
          AppUtils.showToast(this.getApplicationContext(), getString(R.string.screen_mirror_show_text), Toast.LENGTH_LONG);
        }
        break;
    }
  }
}
