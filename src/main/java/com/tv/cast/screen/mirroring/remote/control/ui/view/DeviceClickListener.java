/*
 * Handles a tap on a device row of the search dialog's list. Tapping the device that is already
 * connected does nothing. Otherwise any existing connection is torn down, the tapped device's
 * media player, media control and volume control capabilities are stored in the ConnectionManager
 * singleton, the dialog's device listener is attached and the connection starts. Afterwards it
 * either shows the one-time rating dialog or acts on the pending cast item.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.service.CastForegroundService;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.RatingDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;

import org.greenrobot.eventbus.EventBus;

public final class DeviceClickListener implements OnItemClickListener {
    public final Activity activity;
    public final SearchDeviceDialog dialog;

    public DeviceClickListener(SearchDeviceDialog searchDeviceDialog, Activity activity) {
        this.dialog = searchDeviceDialog;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The position indexes the adapter's own data list, whose items must be ConnectableDevice
        // objects or this cast fails.
        ConnectableDevice device = (ConnectableDevice) baseQuickAdapter.getData().get(position);
        // Entered when nothing is connected or when the tapped device is not equal to the
        // connected one.
        if (!ConnectionManager.getInstance().isDeviceConnected() || !ConnectionManager.getInstance().connectedDevice.equals(device)) {
            // switching devices: drop the current connection first
            if (ConnectionManager.getInstance().isDeviceConnected()) {
                // Teardown order: announce the disconnect, stop the foreground service, clear the
                // current media, disconnect and clear the device, then rebind the list rows.
                EventBus.getDefault().postSticky(new BackPressEvent(false));
                activity.stopService(new Intent(activity, CastForegroundService.class));
                AppUtils.currentCastItem = null;
                ConnectionManager.getInstance().connectedDevice.removeListener(dialog.deviceListener);
                ConnectionManager.getInstance().connectedDevice.disconnect();
                ConnectionManager.getInstance().connectedDevice = null;
                baseQuickAdapter.notifyDataSetChanged();
            }
            ConnectionManager manager = ConnectionManager.getInstance();
            manager.mediaPlayer = device.getCapability(MediaPlayer.class);
            manager.mediaControl = device.getCapability(MediaControl.class);
            manager.volumeControl = device.getCapability(VolumeControl.class);
            manager.connectedDevice = device;
            // When switching devices, currentCastItem was cleared above, so media is null here. It is
            // non-null only when no device was connected before.
            MediaItem media = AppUtils.currentCastItem;
            // The listener is attached before connect() so callbacks raised by the connection
            // attempt reach the dialog.
            ConnectionManager.getInstance().connectedDevice.addListener(dialog.deviceListener);
            ConnectionManager.getInstance().connectedDevice.connect();
            // The flag defaults to true when never written, so the first tap that starts a
            // connection takes this branch; commit() writes false synchronously, so later taps
            // skip it.
            if (AppUtils.getBoolean(activity, "THE_FIRST_TIME_ENTER_RATE", true)) {
                SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
                editor.putBoolean("THE_FIRST_TIME_ENTER_RATE", false);
                editor.commit();
                // In this branch the pending media is not cast here; it is handed, with the
                // dialog, to MediaDismissListener.
                RatingDialog.showIfNeeded(activity, new MediaDismissListener(dialog, media));
            } else if (media != null) {
                // Image and audio items only dismiss the dialog; video items, e.g. mimeType
                // "video/mp4", are cast and then dismiss it; any other type casts nothing and
                // leaves the dialog open.
                if (!media.mimeType.startsWith("image") && !media.mimeType.startsWith("audio")) {
                    if (media.mimeType.startsWith("video")) {
                        AppUtils.castMedia(dialog.activity, media, true);
                        dialog.dismiss();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        }
    }
}
