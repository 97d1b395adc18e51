package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A module with its built-in types.
 */
public abstract class ModuleContext {
    public BuiltIns builtIns;

    /** The module's built-in types. */
    public interface BuiltIns {
        TypeTable l();
    }

    /** A table of built-in types; f() is the any type. */
    public interface TypeTable {
        fo2 f();
    }
}
