package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.List;

/**
 * The dependencies of a module.
 */
public interface ModuleDependencies {
    List<ModuleDescriptor> getModules();
}
