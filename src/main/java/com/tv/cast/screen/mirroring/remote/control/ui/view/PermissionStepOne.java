package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Step of the permission chain that asks for the normal (runtime) permissions; PermissionX runs it
 * (see PermissionRequestChain).
 */
public class PermissionStepOne extends PermissionTaskBase {
    public PermissionStepOne(PermissionTask task) {
        super(task);
    }
}
