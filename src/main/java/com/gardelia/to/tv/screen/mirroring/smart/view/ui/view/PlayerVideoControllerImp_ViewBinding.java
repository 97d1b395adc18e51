/*
 * Connects a PlayerVideoControllerImp to the views under a given root view and sends their clicks
 * back to it. The constructor looks up each view by resource ID and stores most of them in the
 * target's fields. It also attaches a click listener to eighteen of the views, and every listener
 * forwards to the target's single onViewClicked(View) method. Those eighteen clickable views are
 * also kept in this object's own fields so unbind() can detach their listeners later. The expected
 * order is: construct once, then call unbind() once. After that, both the target's view fields and
 * this object's references are null.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;

/**
 * Implements ButterKnife's Unbinder, so the owner keeps this instance and calls unbind() when the
 * views should be released.
 */
public class  PlayerVideoControllerImp_ViewBinding implements Unbinder {
  /**
   * The controller that receives the views and the clicks. unbind() sets it to null, and a second
   * unbind() call detects that null.
   */
  public PlayerVideoControllerImp target;

  /**
   * Each of these fields holds a view that was given a click listener. They are kept only so
   * unbind() can remove those listeners. The constructor assigns all of them, so unbind()
   * dereferences them without a null check.
   */
  public View tvDurationOneView;
  public View errorView;
  public View rlRootView;
  public View llLockOneView;
  public View llSpeedOneView;
  public View llSpeedTwoView;
  public View llUnLockTwoView;
  public View llUnLockView;
  public View ivBackView;
  public View ivConnectView;
  public View llMuteOneView;
  public View llPlayOneView;
  public View llScreenOneView;
  public View ivBackTwoView;
  public View ivConnectTwoView;
  public View llMuteTwoView;
  public View llScreenTwoView;
  public View llPlayTwoView;

  /**
   * Must run on the UI thread. Each lookup throws if source has no view with that ID; the quoted
   * string names the field or method in the error message. The typed lookups also throw if the
   * view is not of the expected class. As a result, a layout missing any of these IDs fails at
   * construction instead of later in use.
   */
  @UiThread
  public PlayerVideoControllerImp_ViewBinding(PlayerVideoControllerImp target, View source) {
    this.target = target;

    // Reused for every view that is both a field and a click target, and for views that are only
    // click targets.
    View view;
    target.mChangePositionCurrent = Utils.findRequiredViewAsType(source, R.id.change_position_current, "field 'mChangePositionCurrent'", TextView.class);
    target.mChangePositionProgress = Utils.findRequiredViewAsType(source, R.id.change_position_progress, "field 'mChangePositionProgress'", ProgressBar.class);
    target.mChangePosition = Utils.findRequiredViewAsType(source, R.id.change_position, "field 'mChangePosition'", LinearLayout.class);
    target.mChangeBrightnessProgress = Utils.findRequiredViewAsType(source, R.id.change_brightness_progress, "field 'mChangeBrightnessProgress'", ProgressBar.class);
    target.mChangeBrightness = Utils.findRequiredViewAsType(source, R.id.change_brightness, "field 'mChangeBrightness'", LinearLayout.class);
    target.mChangeVolumeProgress = Utils.findRequiredViewAsType(source, R.id.change_volume_progress, "field 'mChangeVolumeProgress'", ProgressBar.class);
    target.mChangeVolume = Utils.findRequiredViewAsType(source, R.id.change_volume, "field 'mChangeVolume'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mClTop = Utils.findRequiredViewAsType(source, R.id.cl_par_top, "field 'mClTop'", ConstraintLayout.class);
    target.mTvSpeedOne = Utils.findRequiredViewAsType(source, R.id.tv_speed_one, "field 'mTvSpeedOne'", TextView.class);
    target.mSeekBarOne = Utils.findRequiredViewAsType(source, R.id.seek_bar_one, "field 'mSeekBarOne'", SeekBar.class);
    // A view that is both a field and a click target is found once without a type and then cast
    // for the field. That way the same instance gets the listener and is kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_duration_one, "field 'mTvDurationOne' and method 'onViewClicked'");
    target.mTvDurationOne = Utils.castView(view, R.id.tv_duration_one, "field 'mTvDurationOne'", TextView.class);
    tvDurationOneView = view;
    // The debouncing listener ignores a repeated click that comes before the main thread has
    // re-enabled clicks. A fast double tap therefore normally reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method, so onViewClicked has to tell the views apart
        // itself, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    target.mClBottomOne = Utils.findRequiredViewAsType(source, R.id.cl_bottom_one, "field 'mClBottomOne'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.error, "field 'mError' and method 'onViewClicked'");
    target.mError = Utils.castView(view, R.id.error, "field 'mError'", LinearLayout.class);
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvPlayOne = Utils.findRequiredViewAsType(source, R.id.iv_play_one, "field 'mIvPlayOne'", ImageView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", ConstraintLayout.class);
    target.mIvMuteOne = Utils.findRequiredViewAsType(source, R.id.iv_mute_one, "field 'mIvMuteOne'", ImageView.class);
    // The root layout is itself clickable, so taps on it also reach onViewClicked, with the root
    // passed as v.
    view = Utils.findRequiredView(source, R.id.rl_root, "field 'mRlRoot' and method 'onViewClicked'");
    target.mRlRoot = Utils.castView(view, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    rlRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'mTvTitleTwo'", TextView.class);
    target.mIvMuteTwo = Utils.findRequiredViewAsType(source, R.id.iv_mute_two, "field 'mIvMuteTwo'", ImageView.class);
    target.mClParTopTwo = Utils.findRequiredViewAsType(source, R.id.cl_par_top_two, "field 'mClParTopTwo'", ConstraintLayout.class);
    target.mSeekBarTwo = Utils.findRequiredViewAsType(source, R.id.seek_bar_two, "field 'mSeekBarTwo'", SeekBar.class);
    target.mTvDurationTwo = Utils.findRequiredViewAsType(source, R.id.tv_duration_two, "field 'mTvDurationTwo'", TextView.class);
    target.mIvPlayTwo = Utils.findRequiredViewAsType(source, R.id.iv_play_two, "field 'mIvPlayTwo'", ImageView.class);
    target.mTvSpeedTwo = Utils.findRequiredViewAsType(source, R.id.tv_speed_two, "field 'mTvSpeedTwo'", TextView.class);
    target.mClBottomTwo = Utils.findRequiredViewAsType(source, R.id.cl_bottom_two, "field 'mClBottomTwo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_lock_one, "field 'mLlLockOne' and method 'onViewClicked'");
    target.mLlLockOne = Utils.castView(view, R.id.ll_lock_one, "field 'mLlLockOne'", LinearLayout.class);
    llLockOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_speed_one, "field 'mLlSpeedOne' and method 'onViewClicked'");
    target.mLlSpeedOne = Utils.castView(view, R.id.ll_speed_one, "field 'mLlSpeedOne'", LinearLayout.class);
    llSpeedOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_speed_two, "field 'mLlSpeedTwo' and method 'onViewClicked'");
    target.mLlSpeedTwo = Utils.castView(view, R.id.ll_speed_two, "field 'mLlSpeedTwo'", LinearLayout.class);
    llSpeedTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_un_lock_two, "field 'mLlUnLockTwo' and method 'onViewClicked'");
    target.mLlUnLockTwo = Utils.castView(view, R.id.ll_un_lock_two, "field 'mLlUnLockTwo'", LinearLayout.class);
    llUnLockTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_un_lock, "field 'mLlUnLock' and method 'onViewClicked'");
    target.mLlUnLock = Utils.castView(view, R.id.ll_un_lock, "field 'mLlUnLock'", LinearLayout.class);
    llUnLockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mIvLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'mIvLock'", ImageView.class);
    // From here on, the views are not stored on the target. They exist only as click sources,
    // referenced by this object's fields.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_connect, "method 'onViewClicked'");
    ivConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mute_one, "method 'onViewClicked'");
    llMuteOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_one, "method 'onViewClicked'");
    llPlayOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen_one, "method 'onViewClicked'");
    llScreenOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_two, "method 'onViewClicked'");
    ivBackTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_connect_two, "method 'onViewClicked'");
    ivConnectTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mute_two, "method 'onViewClicked'");
    llMuteTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screen_two, "method 'onViewClicked'");
    llScreenTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play_two, "method 'onViewClicked'");
    llPlayTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local variable so the target's fields can still be cleared after this.target has
    // been set to null.
    PlayerVideoControllerImp target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null first marks the binding as released, even if a later line
    // throws.
    this.target = null;

    // Drops the target's references to the views so it no longer holds the old layout. Any later
    // use of these fields on the target sees null, so code in the target must not touch them after
    // unbinding.
    target.mChangePositionCurrent = null;
    target.mChangePositionProgress = null;
    target.mChangePosition = null;
    target.mChangeBrightnessProgress = null;
    target.mChangeBrightness = null;
    target.mChangeVolumeProgress = null;
    target.mChangeVolume = null;
    target.mTvTitle = null;
    target.mClTop = null;
    target.mTvSpeedOne = null;
    target.mSeekBarOne = null;
    target.mTvDurationOne = null;
    target.mClBottomOne = null;
    target.mError = null;
    target.mIvPlayOne = null;
    target.mTop = null;
    target.mIvMuteOne = null;
    target.mRlRoot = null;
    target.mTvTitleTwo = null;
    target.mIvMuteTwo = null;
    target.mClParTopTwo = null;
    target.mSeekBarTwo = null;
    target.mTvDurationTwo = null;
    target.mIvPlayTwo = null;
    target.mTvSpeedTwo = null;
    target.mClBottomTwo = null;
    target.mLlLockOne = null;
    target.mLlSpeedOne = null;
    target.mLlSpeedTwo = null;
    target.mLlUnLockTwo = null;
    target.mLlUnLock = null;
    target.mLlLoading = null;
    target.mIvLock = null;

    // Removing each listener breaks the path from the view back to the target through the
    // anonymous listener, which captured the target. Without this, the view would keep the target
    // reachable for as long as the view itself lives.
    tvDurationOneView.setOnClickListener(null);
    tvDurationOneView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    rlRootView.setOnClickListener(null);
    rlRootView = null;
    llLockOneView.setOnClickListener(null);
    llLockOneView = null;
    llSpeedOneView.setOnClickListener(null);
    llSpeedOneView = null;
    llSpeedTwoView.setOnClickListener(null);
    llSpeedTwoView = null;
    llUnLockTwoView.setOnClickListener(null);
    llUnLockTwoView = null;
    llUnLockView.setOnClickListener(null);
    llUnLockView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivConnectView.setOnClickListener(null);
    ivConnectView = null;
    llMuteOneView.setOnClickListener(null);
    llMuteOneView = null;
    llPlayOneView.setOnClickListener(null);
    llPlayOneView = null;
    llScreenOneView.setOnClickListener(null);
    llScreenOneView = null;
    ivBackTwoView.setOnClickListener(null);
    ivBackTwoView = null;
    ivConnectTwoView.setOnClickListener(null);
    ivConnectTwoView = null;
    llMuteTwoView.setOnClickListener(null);
    llMuteTwoView = null;
    llScreenTwoView.setOnClickListener(null);
    llScreenTwoView = null;
    llPlayTwoView.setOnClickListener(null);
    llPlayTwoView = null;
  }
}
