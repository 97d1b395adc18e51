/*
 * Connects LocalMediaResourcesActivity's view fields and click handlers to its layout with
 * ButterKnife. Seven fields are assigned by id and type. Six views get debouncing listeners that
 * all call the activity's single onViewClicked, which tells them apart by id. Two of these,
 * iv_cast_play and cl_cast_play, are both fields and click targets, so each is looked up once and
 * then cast. unbind clears the fields and listeners and may run only once.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.MarqueeTextView;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.LocalMediaNativeADView;

public class LocalMediaResourcesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; null after unbind, and checked to reject a repeated unbind.
   */
  public LocalMediaResourcesActivity target;

  /**
   * Each view that received a listener is kept here so that unbind can remove it. Four of them
   * have no field on the activity at all.
   */
  public View viewIvCastPlay;

  public View viewClCastPlay;

  public View viewIvBack;

  public View viewIvConnect;

  public View viewIvBackCastWard;

  public View viewIvForCastWard;

  @UiThread
  public LocalMediaResourcesActivity_ViewBinding(final LocalMediaResourcesActivity target,
      View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id, or a view of another type, makes construction
    // throw an exception that quotes the description string.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mClTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'mClTop'", ConstraintLayout.class);
    target.mAdMedia = Utils.findRequiredViewAsType(source, R.id.ad_media, "field 'mAdMedia'", LocalMediaNativeADView.class);
    target.mIvCastType = Utils.findRequiredViewAsType(source, R.id.iv_cast_type, "field 'mIvCastType'", ImageView.class);
    target.mCastPlayName = Utils.findRequiredViewAsType(source, R.id.cast_play_name, "field 'mCastPlayName'", MarqueeTextView.class);
    // The description names both the field and the method, so an error for this id points at both
    // uses of it.
    view = Utils.findRequiredView(source, R.id.iv_cast_play, "field 'mIvCastPlay' and method 'onViewClicked'");
    target.mIvCastPlay = Utils.castView(view, R.id.iv_cast_play, "field 'mIvCastPlay'", ImageView.class);
    viewIvCastPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The control bar's container is clickable as a whole, separately from the play button inside
    // it.
    view = Utils.findRequiredView(source, R.id.cl_cast_play, "field 'mClCastPlay' and method 'onViewClicked'");
    target.mClCastPlay = Utils.castView(view, R.id.cl_cast_play, "field 'mClCastPlay'", ConstraintLayout.class);
    viewClCastPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining four views are click targets only and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_connect, "method 'onViewClicked'");
    viewIvConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_cast_ward, "method 'onViewClicked'");
    viewIvBackCastWard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_for_cast_ward, "method 'onViewClicked'");
    viewIvForCastWard = view;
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
    LocalMediaResourcesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before anything is cleared, so a second unbind throws at the check above
    // instead of clearing twice.
    this.target = null;

    target.mTvTitle = null;
    target.mClTop = null;
    // After this, the activity's ad callbacks see a null mAdMedia, which they check before
    // changing its visibility.
    target.mAdMedia = null;
    target.mIvCastType = null;
    target.mCastPlayName = null;
    target.mIvCastPlay = null;
    target.mClCastPlay = null;

    // Removing each listener ends that view's reference to the activity through the anonymous
    // listener class.
    viewIvCastPlay.setOnClickListener(null);
    viewIvCastPlay = null;
    viewClCastPlay.setOnClickListener(null);
    viewClCastPlay = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvConnect.setOnClickListener(null);
    viewIvConnect = null;
    viewIvBackCastWard.setOnClickListener(null);
    viewIvBackCastWard = null;
    viewIvForCastWard.setOnClickListener(null);
    viewIvForCastWard = null;
  }
}
