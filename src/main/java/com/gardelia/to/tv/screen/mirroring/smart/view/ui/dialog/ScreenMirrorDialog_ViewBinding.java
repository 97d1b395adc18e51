/*
 * Connects a ScreenMirrorDialog to its inflated layout, assigning its two message TextViews and
 * routing taps on the close icon to its onViewClicked method, while unbind undoes all of it.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;

public class ScreenMirrorDialog_ViewBinding implements Unbinder {
  public ScreenMirrorDialog target;

  public View closeView;

  @UiThread
  public ScreenMirrorDialog_ViewBinding(ScreenMirrorDialog target, View source) {
    this.target = target;

    target.mTvMessageOne = Utils.findRequiredViewAsType(source, R.id.tv_message_one, "field 'mTvMessageOne'", TextView.class);
    target.mTvMessageTwo = Utils.findRequiredViewAsType(source, R.id.tv_message_two, "field 'mTvMessageTwo'", TextView.class);
    // The close icon has no field on the target, so the view is kept here; unbind needs it to
    // detach the click listener.
    closeView = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run once per binding: the target is cleared first, so a second call throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScreenMirrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMessageOne = null;
    target.mTvMessageTwo = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
