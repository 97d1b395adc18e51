package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Step of the permission chain that asks for background location; PermissionX runs it
 * (see PermissionRequestChain).
 */
public class PermissionStepTwo extends PermissionTaskBase {
    public PermissionStepTwo(PermissionTask task) {
        super(task);
    }
}
