/*
 * Handles the native ad dialog's close button by dismissing the dialog it was given.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.NativeAdDialog;

/** The native ad dialog's close button: dismisses it. */
public class CloseClickListener implements View.OnClickListener {
    public final NativeAdDialog dialog;

    public CloseClickListener(NativeAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
