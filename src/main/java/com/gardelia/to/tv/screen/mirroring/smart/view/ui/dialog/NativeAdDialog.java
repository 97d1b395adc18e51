/*
 * A dialog that shows one native ad, rotating through a list of ad units. On each show it displays
 * a spinner, hides the ad view, asks NativeAdManager to load ads.get(adIndex) into mNativeAd with
 * a DialogAdLoadListener, and then advances the index. onStart reports the ad view as visible.
 * dismiss destroys the loaded ad, hides and destroys the ad view, and, if a listener is set, makes
 * ScreenMirrorActivity's screen ad visible again.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.ScreenMirrorActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.DialogNativeADView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.tv.cast.screen.mirroring.remote.control.ui.view.CloseClickListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.DialogAdLoadListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdDialogDismissListener;
import com.tv.cast.screen.mirroring.remote.control.ui.view.NativeAdManager;
import com.tv.cast.screen.mirroring.remote.control.ui.view.AdUnit;

import java.util.ArrayList;

public class NativeAdDialog extends Dialog {
    /**
     * Only tested for null and cast to AdDialogDismissListener in dismiss.
     */
    public DismissListener dismissListener;
    @BindView(R.id.iv_close)
    public ImageView mClose;
    @BindView(R.id.loading)
    public SpinKitView mLoading;
    @BindView(R.id.native_ad)
    public DialogNativeADView mNativeAd;
    public NativeAd nativeAd = null;
    public String placement;
    public ArrayList<? extends AdUnit> ads;
    /**
     * Index of the unit used by the next show; it stays within 0 to ads.size() - 1.
     */
    public int adIndex = 0;


    /**
     * ads must hold at least one unit, because show reads ads.get(adIndex) with no size check.
     */
    public NativeAdDialog(@NonNull Activity activity,ArrayList<? extends AdUnit> ads, String placement) {
        super(activity, R.style.AdDialogStyle);
        this.ads = ads;
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_native_ad, null);
        if (inflate != null) {
            ButterKnife.bind(this, inflate);
        }
        this.placement = placement;
        // The close listener receives this dialog.
        mClose.setOnClickListener(new CloseClickListener(this));
        setContentView(inflate);
    }

    @Override
    public void dismiss() {
        // The loaded ad is destroyed before the manager is told the view is hidden and the view is
        // destroyed.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        NativeAdManager instance = NativeAdManager.INSTANCE;
        instance.onViewHidden(mNativeAd);
        instance.destroyAd(mNativeAd);
        super.dismiss();
        if (dismissListener != null) {
            // dismissListener must be an AdDialogDismissListener, or this cast throws
            // ClassCastException.
            ScreenMirrorActivity activity = ((AdDialogDismissListener) dismissListener).activity;
            // A finishing activity's screen ad is not made visible again.
            if (!activity.isFinishing()) {
                instance.onViewVisible(activity.mScreenAd);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        NativeAdManager.INSTANCE.onViewVisible(mNativeAd);
    }

    @Override
    public void show() {
        super.show();
        this.mLoading.setVisibility(View.VISIBLE);
        this.mNativeAd.setVisibility(View.GONE);
        // Loading is started after super.show, so the spinner is on screen while the ad loads.
        NativeAdManager.INSTANCE.loadAdIntoView(getContext(), mNativeAd, ads.get(adIndex), placement, new DialogAdLoadListener(this));
        // Rotate through the ad sources on each show
        if (adIndex == ads.size() - 1) {
            adIndex = 0;
        }else{
            adIndex += 1;
        }
    }

    public interface DismissListener {
    }
}
