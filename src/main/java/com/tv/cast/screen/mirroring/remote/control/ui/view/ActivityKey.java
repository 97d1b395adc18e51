package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.annotation.NonNull;

import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.MainActivity;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

/**
 * Pairs an activity with a title; both are fixed at construction. As the result callback of a
 * media permission request it opens the media list of that title once the permission is granted.
 */
public final class ActivityKey implements RequestCallback {
    public final MainActivity activity;
    public final String title;

    public ActivityKey(MainActivity activity, String str) {
        this.activity = activity;
        this.title = str;
    }

    @Override
    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
        if (allGranted) {
            activity.openMediaList(title);
        }
    }
}
