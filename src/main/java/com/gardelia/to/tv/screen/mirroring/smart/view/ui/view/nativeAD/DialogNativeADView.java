/*
 * Shows one native ad inside a dialog layout. The constructor inflates the layout, binds the asset
 * views and hides the card. setNativeAd, public here and called by outside code, sizes the media
 * area from the ad's aspect ratio against both screen width and height. It then fills in icon,
 * body, headline and call to action and attaches the ad to the NativeAdView.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD;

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
import com.tv.cast.screen.mirroring.remote.control.ui.view.AppUtils;

public class DialogNativeADView extends ConstraintLayout {
    public Context context;
    /**
     * Ad from the last setNativeAd call, stored even when null or without media.
     */
    public NativeAd nativeAd;

    @BindView(R.id.media_view) public MediaView mMediaView;
    @BindView(R.id.iv_icon) public ImageView mIvIcon;
    @BindView(R.id.tv_headline) public TextView mTvHeadline;
    @BindView(R.id.describe_tv) public TextView mDescribeTv;
    @BindView(R.id.ad_btn) public TextView mAdBtn;
    @BindView(R.id.ad_view) public NativeAdView mAdView;

    public DialogNativeADView(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);

        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_dialog_native_ad, this);
        ButterKnife.bind(this,view);
        // No ad yet: the card is not seen until its ad has loaded
        setVisibility(GONE);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        
        // Without media content nothing is drawn or registered for this ad.
        if (nativeAd == null || nativeAd.getMediaContent() == null) return;

        mAdView.setMediaView(mMediaView);

        float mediaRatio = 0;
        if(this.nativeAd.getMediaContent()!=null) mediaRatio = this.nativeAd.getMediaContent().getAspectRatio();
        // Size the media view from the ad's aspect ratio and the screen size.
        float screenWidth = AppUtils.getScreenWidth(context);
        // Media width is the screen width less 40dp, e.g. 1080 - 120 = 960 px at three pixels per
        // dp.
        float adWidth = screenWidth - AppUtils.dpToPx(context,40);
        float screenHeight = AppUtils.getScreenHeight(context);

        // Full height at this width; infinite when the ratio is 0, but only the third branch uses
        // it and that branch requires a positive ratio.
        float adHeight = adWidth/mediaRatio;

        // Square or landscape media fills the width, and its height follows the ratio. For
        // example, a ratio of 1.5 gives 960x640. An unknown ratio (0) keeps the layout's size.
        if(mediaRatio>=1) {
            mMediaView.getLayoutParams().width = (int) adWidth;
            mMediaView.getLayoutParams().height = (int) (adWidth/mediaRatio);
        } else if(mediaRatio>adWidth*1.5/screenHeight) {
            mMediaView.getLayoutParams().width = (int) adWidth;
            mMediaView.getLayoutParams().height = (int) (adWidth/mediaRatio);
        } else if (mediaRatio > 0) {
            mMediaView.getLayoutParams().width = (int) ((adHeight/2)*mediaRatio);
            // The cast applies before the division, so the height is the truncated full height
            // halved in integer maths.
            mMediaView.getLayoutParams().height = (int) adHeight / 2;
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
        // Without a call to action the button is left as the layout has it and not registered.
        if(callToAction!=null) {
            mAdView.setCallToActionView(mAdBtn);
            mAdBtn.setText(callToAction);
        }

        // Attached last so the asset views registered above are in place.
        mAdView.setNativeAd(nativeAd);
    }

}
