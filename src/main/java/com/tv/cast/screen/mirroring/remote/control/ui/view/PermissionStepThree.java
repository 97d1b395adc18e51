package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Step of the permission chain that asks for drawing over other apps (system alert window); PermissionX runs it
 * (see PermissionRequestChain).
 */
public class PermissionStepThree extends PermissionTaskBase {
    public PermissionStepThree(PermissionTask task) {
        super(task);
    }
}
