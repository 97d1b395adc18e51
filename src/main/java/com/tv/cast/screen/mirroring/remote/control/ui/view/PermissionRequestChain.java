package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * Head of a permission request chain. request() hands the task to PermissionX, whose own chain
 * runs its steps (normal permissions, background location, system alert window, write settings,
 * manage external storage, ...) and reports the result to the task, which ends the request.
 */
public class PermissionRequestChain {
    public final PermissionTask task;

    public PermissionRequestChain(PermissionTask task) {
        this.task = task;
    }

    public void request() {
        PermissionBuilder builder = new PermissionBuilder(task.activity, task.fragment, task.normalPermissions, task.specialPermissions);
        if (task.reasonCallback != null) {
            builder.onExplainRequestReason(task.reasonCallback);
        }
        builder.request(task::finish);
    }
}
