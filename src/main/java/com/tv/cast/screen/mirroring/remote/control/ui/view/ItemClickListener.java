/*
 * A click listener for the device list's row children: on the disconnect button it drives the
 * dialog, then the activity's service, then the adapter, in that order.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.service.CastForegroundService;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * Child click of the device list: the disconnect button of the connected row disconnects the
 * device, stops the foreground service and rebinds the rows.
 */
public final class ItemClickListener implements OnItemChildClickListener {
    public final SearchDeviceDialog dialog;
    public final Activity activity;

    public ItemClickListener(SearchDeviceDialog searchDeviceDialog, Activity activity) {
        this.dialog = searchDeviceDialog;
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Other child views registered for clicks fall through without effect; only the disconnect
        // button's id acts.
        if (view.getId() == R.id.tv_btn_disconnect) {
            dialog.disconnectDevice();
            activity.stopService(new Intent(activity, CastForegroundService.class));
            // Rebinds every row after the disconnect so the rows reflect the dialog's state after
            // the disconnect.
            baseQuickAdapter.notifyDataSetChanged();
        }
    }
}
