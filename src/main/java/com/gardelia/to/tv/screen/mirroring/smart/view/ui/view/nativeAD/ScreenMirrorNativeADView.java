/*
 * Shows one native ad card sized to the full screen width. The constructor inflates the layout,
 * binds the asset views through ButterKnife and hides the card. loadAd asks NativeAdManager to
 * load into this view with a MirrorAdLoadListener. applyNativeAd routes the result to the private
 * setNativeAd, which sizes the media, fills in the texts and icon and attaches the ad. setNativeAd
 * depends on the fields bound in the constructor.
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
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnit;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;
import com.tv.cast.screen.mirroring.remote.control.ui.view.MirrorAdLoadListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;

public class ScreenMirrorNativeADView extends ConstraintLayout {

    public Context context;
    /**
     * Placement from the last loadAd call.
     */
    public AdUnit adUnit;
    /**
     * Ad from the last setNativeAd call, stored before the null and media checks.
     */
    public NativeAd nativeAd;

    /**
     * Filled by the ButterKnife binding class, which writes them directly, so they cannot be
     * private.
     */
    @BindView(R.id.media_view) public MediaView mMediaView;
    @BindView(R.id.iv_icon) public ImageView mIvIcon;
    @BindView(R.id.tv_headline) public TextView mTvHeadline;
    @BindView(R.id.describe_tv) public TextView mDescribeTv;
    @BindView(R.id.ad_btn) public TextView mAdBtn;
    @BindView(R.id.ad_view) public NativeAdView mAdView;

    public ScreenMirrorNativeADView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_mirror_ad, this);
        // Binding must succeed here; setNativeAd uses these fields without null checks.
        ButterKnife.bind(this,view);
        // No ad yet: the card is not seen until its ad has loaded
        setVisibility(GONE);
    }

    /**
     * Public route to the private setNativeAd.
     */
    public static void applyNativeAd(ScreenMirrorNativeADView view, NativeAd nativeAd) {
        view.setNativeAd(nativeAd);
    }

    private void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        
        // Ads without media content leave every view as the layout has it.
        if (nativeAd == null || nativeAd.getMediaContent() == null) return;

        mAdView.setMediaView(mMediaView);

        float mediaRatio = 0;
        if(this.nativeAd.getMediaContent()!=null) mediaRatio = this.nativeAd.getMediaContent().getAspectRatio();
        // Size the media view from the full screen width.
        float adWidth = AppUtils.getScreenWidth(context);


        // Media wider than 16:9 takes its height from its ratio; all else, including a ratio of 0,
        // gets half the width. On a 1080 px screen a ratio of 2 gives 540, and a ratio of 1.5
        // gives 540 too.
        if(mediaRatio>16/9f) {
            mMediaView.getLayoutParams().height = (int) (adWidth / mediaRatio);
        } else {
            // Integer division after the cast: 1081 px wide gives 540.
            mMediaView.getLayoutParams().height = (int) adWidth / 2;
        }

        String headline = null;
        NativeAd.Image icon = nativeAd.getIcon();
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
        // A missing call to action leaves the button unregistered and as the layout has it.
        if(callToAction!=null) {
            mAdView.setCallToActionView(mAdBtn);
            mAdBtn.setText(callToAction);
        }

        // Attached last so all registered asset views are in place.
        mAdView.setNativeAd(nativeAd);
    }

    public void loadAd(Activity activity, AdUnit adPlacement,String placementId, ScreenMirrorAdListener adListener) {
        adUnit = adPlacement;
        // This view is the load target; the result comes back only through MirrorAdLoadListener,
        // which also holds the caller's listener.
        NativeAdManager.INSTANCE.loadAdIntoView(
                activity,
                ScreenMirrorNativeADView.this,
                adPlacement,
                placementId,
                new MirrorAdLoadListener(this, activity, adListener, placementId)
        );
    }

    /**
     * Two callbacks the caller supplies; this class only passes them on to MirrorAdLoadListener.
     */
    public interface ScreenMirrorAdListener {
        void onAdLoaded();
        void onAdFailed();
    }
}
