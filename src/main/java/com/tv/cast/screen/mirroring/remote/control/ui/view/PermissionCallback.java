/*
 * Supplies PermissionX with the reason dialog for permissions the user denied, using the app's
 * permission reason text with the platform OK and Cancel labels.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.annotation.NonNull;

import com.gardelia.to.tv.screen.mirroring.smart.view.R;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.request.ExplainScope;

import java.util.List;

/**
 * Explains why the media permission is needed when the user has refused it once, and asks again.
 */
public class PermissionCallback implements ExplainReasonCallback {
    public final MainActivity activity;

    public PermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
        // PermissionX shows the dialog for the whole denied list; the second label is the positive
        // button and the third the negative one.
        scope.showRequestReasonDialog(deniedList, activity.getString(R.string.permission_reason),
                activity.getString(android.R.string.ok), activity.getString(android.R.string.cancel));
    }
}
