/*
 * Connects a ScreenMirrorNativeADView to six child views of its inflated layout. The constructor
 * finds each view in the source view by resource id, checks its type and stores it in the matching
 * field of the target. Unbind clears those fields again, and the binder keeps the target only
 * between these two calls.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class ScreenMirrorNativeADView_ViewBinding implements Unbinder {
    public ScreenMirrorNativeADView target;


    @UiThread
    public ScreenMirrorNativeADView_ViewBinding(ScreenMirrorNativeADView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from source or the view has
        // another type, so a layout change fails here rather than later.
        target.mMediaView = Utils.findRequiredViewAsType(source, R.id.media_view, "field 'mMediaView'", MediaView.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvHeadline = Utils.findRequiredViewAsType(source, R.id.tv_headline, "field 'mTvHeadline'", TextView.class);
        target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'mDescribeTv'", TextView.class);
        target.mAdBtn = Utils.findRequiredViewAsType(source, R.id.ad_btn, "field 'mAdBtn'", TextView.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.ad_view, "field 'mAdView'", NativeAdView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenMirrorNativeADView target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMediaView = null;
        target.mIvIcon = null;
        target.mTvHeadline = null;
        target.mDescribeTv = null;
        target.mAdBtn = null;
        target.mAdView = null;
    }
}
