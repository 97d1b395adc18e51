package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Step of the permission chain that asks for writing system settings; PermissionX runs it
 * (see PermissionRequestChain).
 */
public class PermissionStepFour extends PermissionTaskBase {
    public PermissionStepFour(PermissionTask task) {
        super(task);
    }
}
