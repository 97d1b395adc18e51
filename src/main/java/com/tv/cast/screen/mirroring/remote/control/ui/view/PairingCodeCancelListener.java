/*
 * Handles the cancel button of the PIN prompt by reusing the pairing cancel handling for the same
 * dialog, then hiding the soft keyboard that the PIN field opened.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;

/**
 * Cancel button of the PIN prompt: does what the "confirm on your TV" prompt's cancel does
 * (CancelPairingListener) and hides the keyboard.
 */
public final class PairingCodeCancelListener implements DialogInterface.OnClickListener {
    public final SearchDeviceDialog dialog;
    public final InputMethodManager inputMethodManager;
    public final EditText editText;

    public PairingCodeCancelListener(SearchDeviceDialog searchDeviceDialog, InputMethodManager inputMethodManager, EditText editText) {
        this.dialog = searchDeviceDialog;
        this.inputMethodManager = inputMethodManager;
        this.editText = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // A new CancelPairingListener is built on each click, so the cancel behaviour lives in one
        // place; it gets the same dialog interface and button index.
        new CancelPairingListener(dialog).onClick(dialogInterface, which);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
