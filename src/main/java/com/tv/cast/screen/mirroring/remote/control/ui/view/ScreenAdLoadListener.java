/*
 * Both callbacks act on the activity's mScreenAd card only while the activity is not finishing and
 * the card exists, so an ad answer that arrives late or without a card changes nothing.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.ScreenMirrorActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.ScreenMirrorNativeADView;

/** Shows the screen-mirror ad card when its ad loaded and hides it when none did. */
public class ScreenAdLoadListener implements ScreenMirrorNativeADView.ScreenMirrorAdListener {
    public final ScreenMirrorActivity activity;

    public ScreenAdLoadListener(ScreenMirrorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // A callback can arrive after the screen started to close; the view is then left alone. A
        // null mScreenAd is skipped as well.
        if (!activity.isFinishing() && activity.mScreenAd != null) {
            activity.mScreenAd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailed() {
        if (!activity.isFinishing() && activity.mScreenAd != null) {
            activity.mScreenAd.setVisibility(View.GONE);
        }
    }
}
