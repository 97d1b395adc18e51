package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Step of the permission chain that asks for managing all files (external storage); PermissionX runs it
 * (see PermissionRequestChain).
 */
public class PermissionStepFive extends PermissionTaskBase {
    public PermissionStepFive(PermissionTask task) {
        super(task);
    }
}
