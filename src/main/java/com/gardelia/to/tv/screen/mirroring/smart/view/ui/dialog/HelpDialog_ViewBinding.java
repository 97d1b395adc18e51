/*
 * Binds tv_check both to the mTvCheck field and as the click target routed to onViewClicked. The
 * view is kept in tvCheckView so unbind can detach the listener.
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

public class HelpDialog_ViewBinding implements Unbinder {
  public HelpDialog target;

  public View tvCheckView;

  @UiThread
  public HelpDialog_ViewBinding(final HelpDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method. castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onViewClicked'");
    target.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCheck = null;

    // The listener captures target, so it is removed before the reference is dropped. Otherwise
    // the view would keep holding the dialog.
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
