/*
 * When the device search dialog is dismissed, this casts the fragment's selected audio if a cast
 * device is ready, and otherwise clears the shared AppUtils.currentCastItem.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.fragment.AudioFragment;

import java.util.Objects;

public final class AudioDialogListener implements SearchDeviceDialog.DismissCallback {
    public final AudioFragment fragment;

    public AudioDialogListener(AudioFragment audioFragment) {
        this.fragment = audioFragment;
    }

	@Override
	public final void dismiss() {
		// Throws NullPointerException at dismissal if the listener was built with a null fragment.
		Objects.requireNonNull(fragment);
		if (ConnectionManager.getInstance().isDeviceReady(fragment.getActivity())) {
			fragment.castSelectedAudio();
		} else {
			AppUtils.currentCastItem = null;
		}
	}
}
