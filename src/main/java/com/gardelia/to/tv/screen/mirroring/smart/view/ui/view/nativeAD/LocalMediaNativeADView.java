/*
 * Shows a text-only native ad card with icon, headline, body and action button but no media view.
 * The constructor inflates the layout, looks up the views by id and hides the card. loadAd hands
 * this view to NativeAdManager with a NativeAdLoaderListener. applyNativeAd is the public way into
 * the private setNativeAd, which fills the views and attaches the ad.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnit;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdLoaderListener;

public class LocalMediaNativeADView extends ConstraintLayout {


    /**
     * Placement from the last loadAd call; null before that.
     */
    public AdUnit adUnit;

    public ImageView iconView;
    public TextView headlineView;
    public TextView bodyView;
    public TextView actionView;
    public NativeAdView adView;

    public LocalMediaNativeADView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_local_media_native_ad, this);

        // Plain findViewById lookups: a missing id yields null here and fails only when
        // setNativeAd uses the view.
        iconView = view.findViewById(R.id.iv_icon);
        headlineView = view.findViewById(R.id.tv_headline);
        bodyView = view.findViewById(R.id.describe_tv);
        actionView = view.findViewById(R.id.ad_btn);
        adView = view.findViewById(R.id.ad_view);
        // No ad yet: the card is not seen until its ad has loaded
        setVisibility(GONE);
    }

    /**
     * Public route to the private setNativeAd for code outside the class.
     */
    public static void applyNativeAd(LocalMediaNativeADView view, NativeAd nativeAd) {
        view.setNativeAd(nativeAd);
    }

    /**
     * Returns without touching any view when the ad is null. This card shows no media, so an ad
     * without media content is shown too. The ad is never stored on the card.
     */
    private void setNativeAd(NativeAd nativeAd) {
        if (nativeAd == null) return;

        String headline = null;
        NativeAd.Image icon = nativeAd.getIcon();
        // A missing icon is hidden rather than registered.
        if(icon!=null) {
            adView.setIconView(iconView);
            iconView.setImageDrawable(icon.getDrawable());
        } else iconView.setVisibility(GONE);

        headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();

        if(body!=null) {
            adView.setBodyView(bodyView);
            bodyView.setText(body);
        } else bodyView.setVisibility(GONE);

        adView.setHeadlineView(headlineView);
        headlineView.setText(headline);

        String callToAction = nativeAd.getCallToAction();
        // Without a call to action the button is neither registered nor hidden.
        if(callToAction!=null) {
            adView.setCallToActionView(actionView);
            actionView.setText(callToAction);
        }

        // Attached after all asset views are registered.
        adView.setNativeAd(nativeAd);
    }

    /** Load native ad into views */
    public void loadAd(Activity activity, AdUnit adPlacement, String placementId, LocalMediaAdListener adListener) {
        adUnit = adPlacement;
        // The view itself, the activity, the caller's listener and the placement id all go into
        // NativeAdLoaderListener; this class never calls adListener directly.
        NativeAdManager.INSTANCE.loadAdIntoView(activity, this, adPlacement, placementId, new NativeAdLoaderListener(this, activity, adListener, placementId));
    }

    /**
     * Callbacks the caller supplies; only NativeAdLoaderListener holds them, not this class.
     */
    public interface LocalMediaAdListener {
        void onAdLoaded();
        void onAdFailed();
    }
}
