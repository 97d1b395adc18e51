/*
 * Sends the trimmed PIN typed in the prompt to the device that ConnectionManager holds, then hides
 * the keyboard.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * OK button of the PIN prompt: sends the typed code to the device being connected and hides the
 * keyboard.
 */
public final class PairingCodeConfirmListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final InputMethodManager inputMethodManager;

    public PairingCodeConfirmListener(EditText editText, InputMethodManager inputMethodManager) {
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // With no device held, the code is dropped, but the keyboard is still hidden.
        if (ConnectionManager.getInstance().connectedDevice != null) {
            // trim() drops the spaces around the code, so " 1234 " is sent as "1234".
            ConnectionManager.getInstance().connectedDevice.sendPairingKey(editText.getText().toString().trim());
        }
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
