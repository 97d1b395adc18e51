package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A type that forwards to its delegate; subclasses make copies around a new delegate.
 */
public abstract class DelegatingTypeImpl extends DelegatingTypeBase {
    public DelegatingTypeImpl(SimpleType delegate) {
    }

    public abstract DelegatingTypeBase withDelegate(SimpleType delegate);

    public abstract boolean isMarkedNullable();
}
