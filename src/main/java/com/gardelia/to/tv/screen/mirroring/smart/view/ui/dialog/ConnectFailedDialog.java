/*
 * A dialog subclass that adds no behaviour; its protected constructor passes null to BaseDialog.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.dialog;

import com.tv.cast.screen.mirroring.remote.control.ui.view.BaseDialog;

public class ConnectFailedDialog extends BaseDialog {
    protected ConnectFailedDialog() {
        super(null);
    }
}
