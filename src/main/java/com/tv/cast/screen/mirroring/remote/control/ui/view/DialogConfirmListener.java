/*
 * Handles the privacy dialog's confirm button: whichever button value arrives, it dismisses the
 * dialog passed to onClick.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The privacy dialog's confirm button: closes the dialog.
 */
public class DialogConfirmListener implements BaseDialog.ButtonCallback {
    public final PrivacyPolicyState state;

    public DialogConfirmListener(PrivacyPolicyState state) {
        this.state = state;
    }

    @Override
    public void onClick(BaseDialog dialog, DialogButton which) {
        dialog.dismiss();
    }
}
