/*
 * Shows one native ad as a card. The constructor inflates the layout, binds the asset views by id
 * and hides the card. loadAd asks the shared NativeAdManager to load an ad for this view, and
 * applyNativeAd is the public route to the private setNativeAd. setNativeAd sizes the media area
 * to the screen, fills in the texts and icon, and registers them on the NativeAdView. It relies on
 * the view fields that the constructor's bind step fills, so that bind must run first.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdLoadListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnit;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;

public class CastControllerNativeADView extends ConstraintLayout {

    public Context context;
    /**
     * Placement last passed to loadAd; null until then.
     */
    public AdUnit adPlacement;
    /**
     * Ad last handed to setNativeAd, stored even when it is null or has no media content and
     * nothing else is drawn.
     */
    public NativeAd nativeAd;

    /**
     * Assigned by the binding class when ButterKnife.bind runs; they must not be private, since
     * that class writes them directly.
     */
    @BindView(R.id.media_view) public MediaView mMediaView;
    @BindView(R.id.iv_icon) public ImageView mIvIcon;
    @BindView(R.id.tv_headline) public TextView mTvHeadline;
    @BindView(R.id.describe_tv) public TextView mDescribeTv;
    @BindView(R.id.ad_btn) public TextView mAdBtn;
    @BindView(R.id.ad_view) public NativeAdView mAdView;

    public CastControllerNativeADView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_cast_controller_ad, this);
        // Binds the fields above against the inflated tree; a missing or wrongly typed view id
        // throws here, not later in setNativeAd.
        ButterKnife.bind(this,view);
        // No ad yet: the card is not seen until its ad has loaded
        setVisibility(GONE);
    }

    /**
     * Public route into the private setNativeAd for code outside the class, such as the load
     * listener.
     */
    public static void applyNativeAd(CastControllerNativeADView view, NativeAd nativeAd) {
        view.setNativeAd(nativeAd);
    }

    private void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        
        // An ad without media content leaves every view of the card untouched and registers
        // nothing.
        if (nativeAd == null || nativeAd.getMediaContent() == null) return;

        mAdView.setMediaView(mMediaView);

        float mediaRatio = 0;
        if(this.nativeAd.getMediaContent()!=null) mediaRatio = this.nativeAd.getMediaContent().getAspectRatio();
        // Size the media view from the screen width minus 12dp margins on both sides.
        float screenWidth = AppUtils.getScreenWidth(context);
        float surfaceWidth = screenWidth - AppUtils.dpToPx(context,12)*2;


        // Only media wider than 16:9 gets a height from its own ratio; anything else, including a
        // ratio of 0, gets half the width. With a 1080 px screen and 12dp = 36 px, the width is
        // 1008, so a 2.4 ratio gives 420 and 1.5 gives 504.
        if(mediaRatio>16/9f) {
            mMediaView.getLayoutParams().height = (int) (surfaceWidth / mediaRatio);
        } else {
            // The cast to int happens before the division, so this is integer division of the
            // truncated width.
            mMediaView.getLayoutParams().height = (int) surfaceWidth / 2;
        }

        String headline = null;
        NativeAd.Image icon = nativeAd.getIcon();
        // A missing icon is hidden and not registered, so the layout closes up around it.
        if(icon!=null) {
            mAdView.setIconView(mIvIcon);
            mIvIcon.setImageDrawable(icon.getDrawable());
        } else mIvIcon.setVisibility(GONE);

        headline = nativeAd.getHeadline();
        String body = nativeAd.getBody();

        if(body!=null) {
            mAdView.setBodyView(mDescribeTv);
            mDescribeTv.setText(body);
        } else mDescribeTv.setVisibility(GONE);

        mAdView.setHeadlineView(mTvHeadline);
        mTvHeadline.setText(headline);

        String callToAction = nativeAd.getCallToAction();
        // With no call to action the button is not registered and keeps its layout text and
        // visibility.
        if(callToAction!=null) {
            mAdView.setCallToActionView(mAdBtn);
            mAdBtn.setText(callToAction);
        }

        // Comes last so every asset view registered above is in place when the ad is attached.
        mAdView.setNativeAd(nativeAd);
    }

    /** Load native ad into views */
    public void loadAd(Activity activity, AdUnit adPlacement,String placementId, CastControllerAdListener adListener) {
        this.adPlacement = adPlacement;
        // The loader gets this view as its target and a listener wrapping the view, activity,
        // caller's listener and placement id; the result reaches the card only through that
        // listener.
        NativeAdManager.INSTANCE.loadAdIntoView(activity, this, adPlacement,placementId, new AdLoadListener(this, adListener, activity, placementId));
    }

    /**
     * Declares no methods; loadAd only passes it on to AdLoadListener.
     */
    public interface CastControllerAdListener {
    }
}
