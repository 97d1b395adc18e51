/*
 * Routes taps on a StopCastDialog's cancel and confirm buttons to its onViewClicked method,
 * keeping both views so unbind can detach the listeners. Neither button is stored as a field on
 * the dialog.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;

public class StopCastDialog_ViewBinding implements Unbinder {
  public StopCastDialog target;

  public View cancelView;

  public View sureView;

  @UiThread
  public StopCastDialog_ViewBinding(StopCastDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the button, and the message names the method
    // being bound.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
