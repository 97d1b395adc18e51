/*
 * Looks up seventeen views of WebBrowseActivity's layout by id and stores them in the activity's
 * fields. unbind nulls the same fields. Each lookup throws an exception naming the field if the id
 * is missing or the view is of the wrong class. The layout ids and the field types therefore must
 * change together. Unlike the other bindings shown, the class is final and unbind has no
 * @CallSuper.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.gardelia.to.tv.screen.mirroring.smart.view.R;

public final class WebBrowseActivity_ViewBinding implements Unbinder {
  public WebBrowseActivity target;

  @UiThread
  public WebBrowseActivity_ViewBinding(WebBrowseActivity target, View source) {
    this.target = target;

    // This is the only field stored as a plain View with no cast, so status_bar_view may be any
    // view class.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.pastBtn = Utils.findRequiredViewAsType(source, R.id.past_btn, "field 'pastBtn'", LinearLayout.class);
    target.webControlBar = Utils.findRequiredViewAsType(source, R.id.web_control_bar, "field 'webControlBar'", ConstraintLayout.class);
    target.hotRv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'hotRv'", RecyclerView.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.history_rv, "field 'historyRv'", RecyclerView.class);
    target.webMain = Utils.findRequiredViewAsType(source, R.id.web_main, "field 'webMain'", ConstraintLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", FrameLayout.class);
    target.favoriteBtn = Utils.findRequiredViewAsType(source, R.id.favorite_btn, "field 'favoriteBtn'", ImageView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageView.class);
    target.connectDeviceBtn = Utils.findRequiredViewAsType(source, R.id.connect_device_btn, "field 'connectDeviceBtn'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.forwardBtn = Utils.findRequiredViewAsType(source, R.id.forward_btn, "field 'forwardBtn'", ImageView.class);
    target.refreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refreshBtn'", ImageView.class);
    // The cast_btn element must be a LottieAnimationView or a subclass of it, or binding throws.
    target.castBtn = Utils.findRequiredViewAsType(source, R.id.cast_btn, "field 'castBtn'", LottieAnimationView.class);
    target.clearAllBtn = Utils.findRequiredViewAsType(source, R.id.clear_all_btn, "field 'clearAllBtn'", TextView.class);
    target.clipBoardUrl = Utils.findRequiredViewAsType(source, R.id.clip_board_url, "field 'clipBoardUrl'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is nulled first, so a repeated call throws instead of clearing fields twice.
    WebBrowseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must mirror the constructor's, so that no bound view stays referenced after
    // unbind.
    target.statusBarView = null;
    target.searchEt = null;
    target.pastBtn = null;
    target.webControlBar = null;
    target.hotRv = null;
    target.historyRv = null;
    target.webMain = null;
    target.webView = null;
    target.favoriteBtn = null;
    target.closeBtn = null;
    target.connectDeviceBtn = null;
    target.backBtn = null;
    target.forwardBtn = null;
    target.refreshBtn = null;
    target.castBtn = null;
    target.clearAllBtn = null;
    target.clipBoardUrl = null;
  }
}
