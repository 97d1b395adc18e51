package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A module with its built-in types.
 */
public abstract class ModuleContext {
    public BuiltIns builtIns;

    /** The module's built-in types. */
    public interface BuiltIns {
        TypeTable getTypeTable();
    }

    /** A table of built-in types. */
    public interface TypeTable {
        SimpleType getAnyType();
    }
}
