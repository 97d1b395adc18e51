package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A step of a permission request chain, linked to the step after it.
 */
public abstract class PermissionTaskBase {
    public final PermissionTask task;
    public PermissionTaskBase next;

    public PermissionTaskBase(PermissionTask task) {
        this.task = task;
    }
}
