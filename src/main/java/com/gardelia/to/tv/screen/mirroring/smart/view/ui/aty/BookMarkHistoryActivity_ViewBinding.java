/*
 * ButterKnife-style binder that looks up five views in a source view by resource id and assigns
 * them to fields of `BookMarkHistoryActivity`. `unbind` clears those fields and the held target.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;

public final class BookMarkHistoryActivity_ViewBinding implements Unbinder {
  public BookMarkHistoryActivity target;

  @UiThread
  public BookMarkHistoryActivity_ViewBinding(BookMarkHistoryActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent from `source`, and the message names the field.
    // The typed variants also check the view's class.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.historyRv = Utils.findRequiredViewAsType(source, R.id.book_mark_history_rv, "field 'historyRv'", RecyclerView.class);
    target.clearAllBtn = Utils.findRequiredViewAsType(source, R.id.clear_all_btn, "field 'clearAllBtn'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookMarkHistoryActivity target = this.target;
    // `unbind` works only once. A second call finds `target` null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference before clearing the fields, so a later call fails fast
    // instead of clearing them again.
    this.target = null;

    target.statusBarView = null;
    target.titleTv = null;
    target.historyRv = null;
    target.clearAllBtn = null;
    target.backBtn = null;
  }
}
