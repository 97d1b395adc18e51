/*
 * Handles the stop-cast dialog's cancel button by closing the dialog and then calling the
 * listener's onCancel.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.StopCastDialog;

/**
 * The stop-cast dialog's cancel button: closes the dialog and tells the listener.
 */
public class CancelClickListener implements View.OnClickListener {
    public final StopCastDialog.StopCastListener listener;
    public final StopCastDialog dialog;

    public CancelClickListener(StopCastDialog.StopCastListener listener, StopCastDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed first, so onCancel runs after the dismiss call has been made.
        dialog.dismiss();
        listener.onCancel();
    }
}
