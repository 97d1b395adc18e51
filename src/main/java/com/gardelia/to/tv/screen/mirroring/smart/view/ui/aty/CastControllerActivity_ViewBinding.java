/*
 * Connects CastControllerActivity's fields and click handling to the views of its inflated layout
 * with ButterKnife. The constructor looks up ten field views by id and casts each to its declared
 * type. It then attaches a debouncing click listener to ten views, and every one forwards to the
 * activity's single onViewClicked, which has to tell them apart by view id. The clickable views
 * are kept in this object's own fields so that unbind can detach their listeners later. unbind may
 * run only once after construction; it nulls the activity's view fields and every stored listener
 * view.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.CastControllerNativeADView;

public class CastControllerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  public CastControllerActivity target;

  /**
   * Each of these fields holds a view that received a click listener. Nine of them have no
   * matching field on the activity, so this reference is the only way unbind can reach them to
   * remove the listener.
   */
  public View viewTvClose;

  public View viewIvTopVolPlus;

  public View viewIvBottomVolMinus;

  public View viewIvLeftRewind;

  public View viewIvRightForward;

  public View viewTvCenterPlayPause;

  public View viewIvPreOne;

  public View viewIvNextOne;

  public View viewIvBack;

  public View viewIvConnected;

  @UiThread
  public CastControllerActivity_ViewBinding(final CastControllerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception quoting the description string if the id is
    // absent from the source view or the view has another type, so the layout must contain every
    // id bound here.
    target.mIvCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'mIvCenter'", ImageView.class);
    target.mClTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'mClTop'", ConstraintLayout.class);
    // tv_close is both a field and a click target. It is looked up once as a plain View, then cast
    // for the field, and the same instance is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    viewTvClose = view;
    // The listener passes the clicked view to onViewClicked, and DebouncingOnClickListener drops
    // clicks that arrive in quick succession before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvUrl = Utils.findRequiredViewAsType(source, R.id.tv_url, "field 'mTvUrl'", TextView.class);
    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mControllerAd = Utils.findRequiredViewAsType(source, R.id.controller_ad, "field 'mControllerAd'", CastControllerNativeADView.class);
    target.mTvFullBg = Utils.findRequiredViewAsType(source, R.id.tv_full_bg, "field 'mTvFullBg'", TextView.class);
    target.mTvNotFullBg = Utils.findRequiredViewAsType(source, R.id.tv_not_full_bg, "field 'mTvNotFullBg'", TextView.class);
    // From here on the views are click targets only; none of them is assigned to an activity
    // field.
    view = Utils.findRequiredView(source, R.id.iv_top_vol_plus, "method 'onViewClicked'");
    viewIvTopVolPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bottom_vol_minus, "method 'onViewClicked'");
    viewIvBottomVolMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left_rewind, "method 'onViewClicked'");
    viewIvLeftRewind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_forward, "method 'onViewClicked'");
    viewIvRightForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center_play_pause, "method 'onViewClicked'");
    viewTvCenterPlayPause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre_one, "method 'onViewClicked'");
    viewIvPreOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_one, "method 'onViewClicked'");
    viewIvNextOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_connected, "method 'onViewClicked'");
    viewIvConnected = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and then nulled before anything is cleared, so a second
    // unbind call throws at the check instead of running again.
    CastControllerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same ten fields the constructor assigned; the activity must not touch them
    // after unbind.
    target.mIvCenter = null;
    target.mClTop = null;
    target.mTvClose = null;
    target.mTvUrl = null;
    target.mTvPosition = null;
    target.mTvDuration = null;
    target.mSeekBar = null;
    target.mControllerAd = null;
    target.mTvFullBg = null;
    target.mTvNotFullBg = null;

    // Removing each listener drops the anonymous class's reference to the activity, so these views
    // no longer call into it after unbind.
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewIvTopVolPlus.setOnClickListener(null);
    viewIvTopVolPlus = null;
    viewIvBottomVolMinus.setOnClickListener(null);
    viewIvBottomVolMinus = null;
    viewIvLeftRewind.setOnClickListener(null);
    viewIvLeftRewind = null;
    viewIvRightForward.setOnClickListener(null);
    viewIvRightForward = null;
    viewTvCenterPlayPause.setOnClickListener(null);
    viewTvCenterPlayPause = null;
    viewIvPreOne.setOnClickListener(null);
    viewIvPreOne = null;
    viewIvNextOne.setOnClickListener(null);
    viewIvNextOne = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvConnected.setOnClickListener(null);
    viewIvConnected = null;
  }
}
