package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.ScreenMirrorActivity;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.NativeAdDialog;

/**
 * The screen-mirror ad dialog's dismiss listener: names the screen whose ad card the dialog
 * refreshes again when it closes (NativeAdDialog.dismiss does it).
 */
public class AdDialogDismissListener implements NativeAdDialog.DismissListener {
    public final ScreenMirrorActivity activity;

    public AdDialogDismissListener(ScreenMirrorActivity activity) {
        this.activity = activity;
    }
}
