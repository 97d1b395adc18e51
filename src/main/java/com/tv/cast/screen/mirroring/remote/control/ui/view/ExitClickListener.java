package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.ExitNativeAdView;

/** The exit sheet's exit button: closes the sheet and leaves the app. */
public class ExitClickListener implements View.OnClickListener {
    public final ExitNativeAdView view;

    public ExitClickListener(ExitNativeAdView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.dismiss();
        view.listener.exitApp();
    }
}
