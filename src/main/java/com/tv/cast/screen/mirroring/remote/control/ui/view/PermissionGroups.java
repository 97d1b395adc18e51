package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.permissionx.guolindev.dialog.PermissionMapKt;

import java.util.Set;

/**
 * Permission groups of PermissionX: the special permissions, each asked through its own
 * settings screen instead of the runtime permission dialog.
 */
public class PermissionGroups {
    public static final Set<String> allSpecialPermissions = PermissionMapKt.getAllSpecialPermissions();
}
