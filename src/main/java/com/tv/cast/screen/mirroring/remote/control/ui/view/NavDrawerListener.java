/*
 * Ties the main screen's settings native ad to the navigation drawer. Opening the drawer requests
 * an ad sized to the drawer's measured width and marks the ad visible to NativeAdManager; closing
 * the drawer marks it hidden.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.view.nativeAD.SettingNativeADView;

public class NavDrawerListener implements DrawerLayout.DrawerListener {
    public final MainActivity mainActivity;

    public NavDrawerListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDrawerSlide(@NonNull View view, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View view) {
        // The drawer has been laid out by the time it is opened, so its measured width is
        // available to size the ad.
        int navDrawerWidth = view.getMeasuredWidth();
        // Each opening requests a new load with an empty listener, so load results are not acted
        // on here.
        this.mainActivity.mSettingAd.loadAd(navDrawerWidth, mainActivity, AdUnits.mainDrawerNative, "NavLarge_MainDrawer", new SettingNativeADView.SettingAdListener() {
        });
        NativeAdManager.INSTANCE.onViewVisible(this.mainActivity.mSettingAd);
    }

    @Override
    public void onDrawerClosed(@NonNull View view) {
        NativeAdManager.INSTANCE.onViewHidden(this.mainActivity.mSettingAd);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
