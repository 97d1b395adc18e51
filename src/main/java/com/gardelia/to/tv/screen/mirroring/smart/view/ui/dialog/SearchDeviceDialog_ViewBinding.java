/*
 * Connects a SearchDeviceDialog to its layout, assigning six view fields and sending taps on the
 * refresh and close icons to its onViewClicked method. unbind clears the fields and detaches both
 * listeners so the views no longer reach the dialog.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.ScreenMirrorNativeADView;

public class SearchDeviceDialog_ViewBinding implements Unbinder {
  public SearchDeviceDialog target;

  public View refreshView;

  public View closeView;

  @UiThread
  public SearchDeviceDialog_ViewBinding(SearchDeviceDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView throws if the view is not
    // an ImageView, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.iv_refresh, "field 'mIvRefresh' and method 'onViewClicked'");
    target.mIvRefresh = Utils.castView(view, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    refreshView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the first has been
    // handled, so a fast double tap refreshes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvWifi = Utils.findRequiredViewAsType(source, R.id.rv_wifi, "field 'mRvWifi'", RecyclerView.class);
    target.mClEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'mClEmpty'", ConstraintLayout.class);
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_dialog_view, "field 'mAdView'", ScreenMirrorNativeADView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottie_search, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mWifiDisconnect = Utils.findRequiredViewAsType(source, R.id.group_wifi_disconnect, "field 'mWifiDisconnect'", Group.class);
    // The close icon has no field, so it is only held here for unbind to detach.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchDeviceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRefresh = null;
    target.mRvWifi = null;
    target.mClEmpty = null;
    target.mAdView = null;
    target.mLottieAnimationView = null;
    target.mWifiDisconnect = null;

    refreshView.setOnClickListener(null);
    refreshView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
