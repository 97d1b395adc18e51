package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * OK button of the "confirm on your TV" notice that a screen shows after connecting: closes the
 * notice, which cannot be cancelled otherwise.
 */
public final class PairingDialogOkListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public PairingDialogOkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
