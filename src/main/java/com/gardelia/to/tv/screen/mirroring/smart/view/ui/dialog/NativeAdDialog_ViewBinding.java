/*
 * Binds NativeAdDialog's ad view, close icon and loading spinner by id, throwing if any is missing
 * or of the wrong class. unbind nulls the three fields once; a second call throws
 * IllegalStateException.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.DialogNativeADView;
import com.github.ybq.android.spinkit.SpinKitView;

public class NativeAdDialog_ViewBinding implements Unbinder {
  public NativeAdDialog target;

  @UiThread
  public NativeAdDialog_ViewBinding(NativeAdDialog target, View source) {
    this.target = target;

    // native_ad must be a DialogNativeADView, since the dialog passes it to NativeAdManager for
    // loading and destroying.
    target.mNativeAd = Utils.findRequiredViewAsType(source, R.id.native_ad, "field 'mNativeAd'", DialogNativeADView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mClose'", ImageView.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NativeAdDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, which makes repeated calls fail fast.
    this.target = null;

    target.mNativeAd = null;
    target.mClose = null;
    target.mLoading = null;
  }
}
