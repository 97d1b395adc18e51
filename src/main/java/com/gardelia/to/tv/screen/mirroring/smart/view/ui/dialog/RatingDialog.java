/*
 * A rating prompt shown at most once, until the stored rating_show count is reset. showIfNeeded
 * keeps the caller's callback in a static field. It shows the dialog only when rating_show is 0
 * and remote_has_rated is false; otherwise it calls the callback at once. dismiss hands the
 * callback back exactly once. Changes to the star rating go to RatingChangeListener.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.tv.cast.screen.mirroring.remote.control.ui.view.RatingChangeListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.PrefUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BaseDialog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.Analytics;

public class RatingDialog extends BaseDialog {
    /**
     * Static, so it is shared by every instance. It is nulled whenever it is used, so each stored
     * callback runs at most once.
     */
    public static SearchDeviceDialog.DismissCallback closeListener;
    @BindView(R.id.tv_rate)
    public AppCompatRatingBar mRbRate;
    @BindView(R.id.tv_close)
    public TextView mTvClose;

    public RatingDialog(Builder builder) {
        super(builder);
        if (this.builder.customView != null) {
            ButterKnife.bind(this, this.builder.customView);
            mRbRate.setOnRatingBarChangeListener(new RatingChangeListener(this));
        }
    }

    // Shows the rating dialog only once and only if the user has not rated yet
    public static void showIfNeeded(@NonNull Context context, SearchDeviceDialog.DismissCallback closeListener) {
        RatingDialog.closeListener = closeListener;
        // The counter is raised before the dialog is shown. After the first show it reads 1, so
        // the dialog does not come back even if the user closes it without rating.
        if (PrefUtils.getInt(context, "rating_show", 0) == 0 && !PrefUtils.getBoolean(context, "remote_has_rated", false)) {
            PrefUtils.putInt(context, "rating_show", PrefUtils.getInt(context, "rating_show", 0) + 1);
            Builder builder = new Builder(context);
            builder.setCustomView(R.layout.dialog_rating, false);
            RatingDialog dia = new RatingDialog(builder);
            if (dia.getWindow() != null) {
                dia.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                WindowManager.LayoutParams params = dia.getWindow().getAttributes();
                // Example: a screen 1080 px wide gives a dialog width of (int)(1080 × 0.7777778) =
                // 840 px.
                params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7777778f);
                dia.getWindow().setAttributes(params);
            }
            Analytics.logEvent("show_mark");
            dia.show();
            return;
        }
        // The static field is cleared before the callback runs, so a later dismiss cannot run it a
        // second time.
        RatingDialog.closeListener = null;
        closeListener.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The callback is copied and the field nulled before it runs, so a dismiss triggered from
        // inside the callback does not call it again.
        SearchDeviceDialog.DismissCallback dismissCallback = closeListener;
        closeListener = null;
        if (dismissCallback != null) {
            dismissCallback.dismiss();
        }
    }

    @OnClick({R.id.tv_close})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_close) {
            dismiss();
        }
    }
}
