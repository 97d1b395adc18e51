/*
 * Handles the exit choice from the exit native ad view. It logs a bottom_sheet event with the
 * value exit to the analytics agent, then finishes MainActivity.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.ExitNativeAdView;
import com.umeng.analytics.MobclickAgent;

import java.util.Objects;

public final class ExitAdListener implements ExitNativeAdView.ExitDismissListener {
    public final MainActivity activity;

    public ExitAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void exitApp() {
        Activity mainActivity = this.activity;
        // A null activity fails here, before any event is logged.
        Objects.requireNonNull(mainActivity);
        MobclickAgent.onEvent(mainActivity, "bottom_sheet", "exit");
        mainActivity.finish();
    }
}
