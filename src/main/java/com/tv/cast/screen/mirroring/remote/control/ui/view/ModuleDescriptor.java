/*
 * Abstract description of a module: its dependencies, a package fragment, a name and a module
 * name.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A module descriptor.
 */
public abstract class ModuleDescriptor {
    public ModuleDependencies dependencies;
    public PackageFragment fragment;

    public abstract Object getName();

    public abstract Object getModuleName();
}
