package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.DialogInterface;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;

/**
 * Cancel button of the "confirm on your TV" prompt: cancels the pairing and drops the device
 * being connected.
 */
public final class CancelPairingListener implements DialogInterface.OnClickListener {
    public final SearchDeviceDialog dialog;

    public CancelPairingListener(SearchDeviceDialog searchDeviceDialog) {
        this.dialog = searchDeviceDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (ConnectionManager.getInstance().connectedDevice != null) {
            ConnectionManager.getInstance().connectedDevice.cancelPairing();
        }
        dialog.disconnectDevice();
        dialog.adapter.notifyDataSetChanged();
    }
}
