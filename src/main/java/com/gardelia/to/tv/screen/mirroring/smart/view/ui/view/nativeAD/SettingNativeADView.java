/*
 * Shows one native ad as a card. The constructor inflates the settings ad layout into this view
 * and binds its child views. loadAd records the card width and hands the view to the ad manager,
 * and applyNativeAd fills the views from a loaded ad. setNativeAd sizes the media area from the
 * width that loadAd stores, so loadAd must run before the ad is applied.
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
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;

public class SettingNativeADView extends ConstraintLayout {
    @BindView(R.id.media_view)
    public MediaView mMediaView;
    @BindView(R.id.iv_icon)
    public ImageView mIvIcon;
    @BindView(R.id.tv_headline)
    public TextView mTvHeadline;
    @BindView(R.id.describe_tv)
    public TextView mDescribeTv;
    @BindView(R.id.ad_btn)
    public TextView mAdBtn;
    @BindView(R.id.ad_view)
    public NativeAdView mAdView;

    /**
     * This is the only outside entry to the private setNativeAd; a null ad, or one without media
     * content, is stored but leaves every view unchanged.
     */
    public static void applyNativeAd(SettingNativeADView nativeADView, NativeAd nativeAd) {
        nativeADView.setNativeAd(nativeAd);
    }

    public AdUnit adUnit;

    public NativeAd nativeAd;
    /**
     * Card width set by loadAd; it stays 0 until then, which makes the media height 0.
     */
    public int width;

    public SettingNativeADView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.layout_setting_ad, this);
        ButterKnife.bind(this, layout);
        // No ad yet: the card is not seen until its ad has loaded
        setVisibility(GONE);
    }

    private void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        if (nativeAd != null&&nativeAd.getMediaContent()!= null) {
            mAdView.setMediaView(mMediaView);
            float aspectRatio = 0;
            if (this.nativeAd.getMediaContent() != null) {
                aspectRatio = this.nativeAd.getMediaContent().getAspectRatio();
            }
            // Wider than 16:9: keep the media's aspect ratio, otherwise use half the width
            if (aspectRatio > 16/9f) {
                // Example: width 1000 and ratio 2.5 give height 400, while ratio 1.5 is not above
                // about 1.78, so the height is 1000 / 2 = 500.
                mMediaView.getLayoutParams().height = (int) (width / aspectRatio);
            } else {
                mMediaView.getLayoutParams().height = width / 2;
            }

            NativeAd.Image iconImage = nativeAd.getIcon();
            // A null icon or body hides its view instead of registering it with the ad view.
            if (iconImage != null) {
                mAdView.setIconView(mIvIcon);
                mIvIcon.setImageDrawable(iconImage.getDrawable());
            } else {
                mIvIcon.setVisibility(View.GONE);
            }

            String headLine = nativeAd.getHeadline();

            String body = nativeAd.getBody();
            if (body != null) {
                mAdView.setBodyView(mDescribeTv);
                mDescribeTv.setText(body);
            } else {
                mDescribeTv.setVisibility(View.GONE);
            }
            // The headline view is registered even when the headline is null.
            mAdView.setHeadlineView(mTvHeadline);
            mTvHeadline.setText(headLine);


            String callToAction = nativeAd.getCallToAction();
            // With no call to action, the button keeps its current text and is not registered.
            if (callToAction != null) {
                mAdView.setCallToActionView(mAdBtn);
                mAdBtn.setText(callToAction);
            }
            // Passing the ad last lets the ad view use the asset views registered above.
            mAdView.setNativeAd(nativeAd);
        }
    }

    public void loadAd(int width, Activity activity, AdUnit adUnit, String tag, SettingAdListener adLoadListener) {
        this.adUnit = adUnit;
        // Stored before the load so that the sizing in setNativeAd can use it.
        this.width = width;

        NativeAdManager.INSTANCE.loadAdIntoView(activity, this, adUnit, tag, new NativeAdListener(this, activity, adLoadListener, tag));
    }


    /**
     * Declares no methods; loadAd only passes it on to NativeAdListener along with the tag.
     */
    public interface SettingAdListener {

    }
}
