/*
 * Shows a help screen with a transparent, light status bar and handles its back and connect
 * controls. Back, whether from the system or from the on-screen button, may show an interstitial
 * ad first. In that case the activity finishes only once the ad is closed; when no ad may be shown
 * it finishes at once. The connect button opens a help dialog stretched to the full display width.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty;

import android.view.View;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.common.BaseActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.HelpDialog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdShowChecker;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.BaseDialog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.StatusBarHelper;

import java.util.Objects;

public class HelpActivity extends BaseActivity {
    @BindView(R.id.cl_top)
    public ConstraintLayout mClTop;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The status bar setup uses mClTop, so it relies on the view binding having already
        // assigned that field.
        StatusBarHelper.fitStatusBar(this,mClTop);
        StatusBarHelper.setTransparent(this);
        AppUtils.setStatusBarLight(this, true);
    }

    @Override
    public void onBackPressed() {
        // AdShowChecker decides whether an ad may be shown. If it refuses, the screen closes
        // without any ad.
        if (AdShowChecker.canShowAd(this)) {
            AdManager adManager = AdManager.INSTANCE;
            // requireNonNull throws a NullPointerException when the ad manager has no config, so
            // showInterstitial is never reached in that case.
            Objects.requireNonNull(adManager.getConfig());
            adManager.showInterstitial(this, "Inter_Helper",
                    true, new AdClickListener() {
                        @Override
                        public void onAdClosed(boolean closeBack) {
                            // Finishes whatever closeBack is, so the screen closes whenever the ad
                            // reports it was closed.
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_connect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The on-screen back button takes the same ad-gated path as the system back key.
                onBackPressed();
                break;
            case R.id.tv_connect:
                BaseDialog.Builder builder = new BaseDialog.Builder(this);
                builder.setCustomView(R.layout.dialog_help, false);
                HelpDialog dialog = new HelpDialog(builder);
                // The window is adjusted only when the dialog has one. The transparent background
                // and the display width in pixels let the custom layout span the screen.
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    attributes.width = getResources().getDisplayMetrics().widthPixels;
                    dialog.getWindow().setAttributes(attributes);
                }
                dialog.show();
                break;
        }
    }

}
