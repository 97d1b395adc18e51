/*
 * Binds RatingDialog's rating bar and close text, routing tv_close clicks to onViewClicked. The
 * close view is kept in tvCloseView so its listener can be removed in unbind.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;

public class RatingDialog_ViewBinding implements Unbinder {
  public RatingDialog target;

  public View tvCloseView;

  @UiThread
  public RatingDialog_ViewBinding(final RatingDialog target, View source) {
    this.target = target;

    View view;
    // The tv_rate id is bound as an AppCompatRatingBar despite its name; any other class makes
    // binding throw.
    target.mRbRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRbRate'", AppCompatRatingBar.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'mTvClose' and method 'onViewClicked'");
    target.mTvClose = Utils.castView(view, R.id.tv_close, "field 'mTvClose'", TextView.class);
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can check its id.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbRate = null;
    target.mTvClose = null;

    // Detaching the listener releases the captured dialog from the view.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
