package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.pm.ActivityInfo;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;
import java.util.Set;

/**
 * One permission request (what PermissionX's PermissionBuilder holds): the permissions, the
 * callback that explains why they are needed and the one that gets the result. requesting is
 * true from the start of a request to its end, so a second request meanwhile is ignored; the
 * screen orientation locked by the caller goes back to originalOrientation at the end.
 */
public class PermissionTask {
    public static boolean requesting;
    public final FragmentActivity activity;
    public final Fragment fragment;
    public final Set<String> normalPermissions;
    public final Set<String> specialPermissions;
    public ExplainReasonCallback reasonCallback;
    public RequestCallback resultCallback;
    public int originalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public PermissionTask(FragmentActivity activity, Fragment fragment, Set<String> normalPermissions, Set<String> specialPermissions) {
        this.activity = activity;
        this.fragment = fragment;
        this.normalPermissions = normalPermissions;
        this.specialPermissions = specialPermissions;
    }

    public FragmentActivity getActivity() {
        return activity != null ? activity : fragment.requireActivity();
    }

    /** Ends the request: clears requesting, gives the orientation back and reports the result. */
    public void finish(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        requesting = false;
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            getActivity().setRequestedOrientation(originalOrientation);
        }
        if (resultCallback != null) {
            resultCallback.onResult(allGranted, grantedList, deniedList);
        }
    }
}
