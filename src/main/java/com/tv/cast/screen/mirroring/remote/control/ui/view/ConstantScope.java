package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A constant with the provider of its type.
 */
public abstract class ConstantScope {
    public TypeProvider provider;

    /** Gives a type. */
    public interface TypeProvider {
        Object getType();
    }
}
