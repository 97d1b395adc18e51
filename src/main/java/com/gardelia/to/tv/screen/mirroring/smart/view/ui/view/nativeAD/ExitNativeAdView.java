/*
 * A bottom-sheet exit dialog that holds a native ad. The constructor sets the layout, raises the
 * sheet's peek height, finds the asset views and starts loading at once. The load callback fills
 * the views and sets adLoaded, and a failed load retries a bounded number of times. show opens the
 * sheet only when adLoaded is true and otherwise exits the app through ExitDismissListener.
 * onStart and dismiss tell NativeAdManager when the ad layout becomes visible or hidden.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdListenerBase;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdError;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdLoadResult;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnit;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.ExitClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;

public class ExitNativeAdView extends BottomSheetDialog {
    public Activity activity;
    /**
     * True only after a load succeeded with adView present; loadAd clears it on every new attempt,
     * and show reads it.
     */
    public boolean adLoaded;
    public ConstraintLayout adLayout;
    public NativeAdView adView;

    public NativeAd nativeAd;
    public AdUnit adUnit;
    public String placementId;

    public MediaView mediaView;
    public ImageView iconView;
    public TextView headline1View;
    public TextView body1View;
    public TextView headline2View;
    public TextView body2View;
    public TextView downloadView;


    /**
     * Retries left after a failure: each failure takes one, and a success or running out restores
     * 3.
     */
    public int retryCount = 3;
    public ExitDismissListener listener;
    public TextView exitView;

    public ExitNativeAdView(Activity activity, ExitDismissListener listener, AdUnit adUnit, String placementId) {
        super(activity);

        this.setContentView(R.layout.dialog_exit_native_ad);

        this.activity = activity;
        this.adUnit = adUnit;
        this.placementId = placementId;
        if(getWindow()!=null) {
            View btnSheet = getWindow().findViewById(R.id.design_bottom_sheet);
            if(btnSheet!=null) {
                // 80% of the screen height, e.g. 1600 px on a 2000 px screen, is how much of the
                // sheet shows while collapsed.
                int peekHeight = (int) (AppUtils.getScreenHeight(this.activity) * 0.8f);
                BottomSheetBehavior fb = BottomSheetBehavior.from(btnSheet);
                fb.setPeekHeight(peekHeight);
            }
        }

        adLayout = findViewById(R.id.ad_layout);
        adView = findViewById(R.id.ad_view);
        mediaView = findViewById(R.id.media_view);
        iconView = findViewById(R.id.iv_icon);
        headline1View = findViewById(R.id.tv_headline1);
        body1View = findViewById(R.id.tv_body1);
        headline2View = findViewById(R.id.tv_headline2);
        body2View = findViewById(R.id.tv_body2);
        downloadView = findViewById(R.id.tv_download);

        exitView = findViewById(R.id.tvExit);

        // Loading starts while the dialog is built, so an ad can be ready by the time show is
        // called.
        loadAd();

        this.listener = listener;

        // ExitClickListener gets the dialog itself; what a click does is defined there.
        exitView.setOnClickListener(new ExitClickListener(this));
    }

    public final void loadAd() {
        adLoaded = false;
        NativeAdManager.INSTANCE.loadAdIntoView(activity, adLayout, adUnit, placementId, new AdListenerBase() {
            @Override
            public void onAdLoaded(AdLoadResult<NativeAd> result) {
                // A result arriving after the activity began finishing is dropped, leaving
                // adLoaded false as loadAd set it.
                if(activity.isFinishing()) return;

                retryCount = 3;
                if(adView!=null) {
                    nativeAd = result.ad;
                    if(nativeAd != null && nativeAd.getMediaContent() != null) {
                        adView.setMediaView(mediaView);

                        float mediaRatio = nativeAd.getMediaContent().getAspectRatio();
                        // Only wider than 16:9 media gets its height fitted to the screen width.
                        if(mediaRatio>16/9f) {
                            float adWidth = AppUtils.getScreenWidth(activity);
                            mediaView.getLayoutParams().height = (int) (adWidth / mediaRatio);
                        }

                        String headline = null;
                        NativeAd.Image icon = nativeAd.getIcon();
                        if(icon!=null) {
                            adView.setIconView(iconView);
                            iconView.setImageDrawable(icon.getDrawable());
                        } else iconView.setVisibility(View.GONE);

                        headline = nativeAd.getHeadline();
                        String body = nativeAd.getBody();

                        // A positive star rating switches to the second headline and body pair;
                        // otherwise the first pair is used. The unused pair is hidden either way.
                        Double stars = nativeAd.getStarRating();
                        if(stars!=null && stars>0) {
                            headline1View.setVisibility(View.GONE);
                            body1View.setVisibility(View.GONE);

                            adView.setHeadlineView(headline2View);
                            headline2View.setText(headline);

                            if (body != null) {
                                adView.setBodyView(body2View);
                                body2View.setText(body);
                            } else body2View.setVisibility(View.GONE);
                        } else {
                            headline2View.setVisibility(View.GONE);
                            body2View.setVisibility(View.GONE);

                            adView.setHeadlineView(headline1View);
                            headline1View.setText(headline);

                            if (body != null) {
                                adView.setBodyView(body1View);
                                body1View.setText(body);
                            } else body1View.setVisibility(View.GONE);
                        }

                        String callToAction = nativeAd.getCallToAction();
                        if(callToAction!=null) {
                            adView.setCallToActionView(downloadView);
                            downloadView.setText(callToAction);
                        } else {
                            downloadView.setVisibility(View.GONE);
                        }

                        adView.setNativeAd(nativeAd);
                    }

                    // Set whenever adView exists, including when the ad had no media content and
                    // no view was filled.
                    adLoaded = true;
                }

            }

            @Override
            public void onAdFailed(AdError loadAdError) {
                if(activity.isFinishing()) return;
                adLoaded = false;
                // Starting from 3, failures bring it to 2, 1 and 0, each reloading; the fourth
                // failure in a row makes it -1, stops retrying and restores 3. So one load plus
                // three retries at most.
                retryCount--;
                if(retryCount>=0) loadAd(); else retryCount = 3;
            }
        });
    }

    @Override
    public void dismiss() {
        // The manager is told the ad layout is hidden before the dialog itself closes.
        NativeAdManager.INSTANCE.onViewHidden(adLayout);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back always dismisses and exits the app.
        dismiss();
        listener.exitApp();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with dismiss: the ad layout is reported visible each time the dialog starts.
        NativeAdManager.INSTANCE.onViewVisible(adLayout);
    }

    @Override
    public void show() {
        // With no ad ready the sheet is never shown and the listener's exitApp runs instead.
        if(!adLoaded) {
            listener.exitApp();
        } else super.show();
    }

    public interface ExitDismissListener {
        /**
         * Called here on back press and when show finds no ad loaded.
         */
        void exitApp();
    }
}
