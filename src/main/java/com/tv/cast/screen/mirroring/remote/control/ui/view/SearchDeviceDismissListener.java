/*
 * Shared dismiss callback for the device search dialog that does nothing on dismiss, for callers
 * that need no follow-up action.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog.SearchDeviceDialog;

public final class SearchDeviceDismissListener implements SearchDeviceDialog.DismissCallback {
    public static final SearchDeviceDismissListener INSTANCE = new SearchDeviceDismissListener();

    @Override
    public final void dismiss() {
    }
}
