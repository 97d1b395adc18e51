package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A module descriptor (obfuscated name kept from the library).
 */
public abstract class i42 {
    public e42 dependencies;
    public PackageFragment fragment;

    public abstract Object getName();

    public abstract Object getModuleName();
}
