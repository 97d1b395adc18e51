/*
 * Builds and shows a full-width confirmation dialog with cancel and confirm buttons for stopping a
 * cast. launch creates it through BaseDialog's Builder with a custom layout, makes the window
 * transparent and as wide as the display, then attaches listeners that pass the caller's
 * StopCastListener and the dialog to each button's handler.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BaseDialog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.SureClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.CancelClickListener;

public class StopCastDialog extends BaseDialog {

  /**
   * Binding happens only when the builder has a custom view; without one, no view or click handler
   * is attached.
   */
  public StopCastDialog(Builder builder) {
    super(builder);
    View contentView = this.builder.customView;
    if (contentView != null) {
      ButterKnife.bind(this, contentView);
    }
  }

  @OnClick({R.id.cancel_btn, R.id.sure_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cancel_btn:
        break;
      case R.id.sure_btn:
        break;
      default:
        break;
    }
  }

  /**
   * The width is set in pixels from the display metrics, so the dialog spans the whole screen
   * width.
   */
  public static void launch(@NonNull Context context, StopCastListener listener) {
    Builder builder = new Builder(context);
    builder.customView(R.layout.dialog_stop_cast, false);
    StopCastDialog dialog = new StopCastDialog(builder);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
      params.width = context.getResources().getDisplayMetrics().widthPixels;
      dialog.getWindow().setAttributes(params);
    }

    // These calls replace the click listeners ButterKnife attached during construction, so button
    // taps go to CancelClickListener and SureClickListener rather than onViewClicked.
    dialog.findViewById(R.id.cancel_btn).setOnClickListener(new CancelClickListener(listener, dialog));
    dialog.findViewById(R.id.sure_btn).setOnClickListener(new SureClickListener(listener, dialog));

    dialog.show();
  }

  /**
   * Receives the result of the dialog: onCancel for the cancel button, onSure for the confirm
   * button.
   */
  public interface StopCastListener{
    void onCancel();
    void onSure();
  }
}
