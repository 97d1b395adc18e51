package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Runs when the privacy dialog is cancelled: closes it.
 */
public class DialogCancelListener implements BaseDialog.ButtonCallback {
    public final PrivacyPolicyState state;

    public DialogCancelListener(PrivacyPolicyState state) {
        this.state = state;
    }

    @Override
    public void onClick(BaseDialog dialog, DialogButton which) {
        dialog.dismiss();
    }
}
