/*
 * Abstract named descriptor whose string form is its spec's display name; subclasses supply the
 * name, spec, copying and matching.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public abstract class ValueDescriptor {
    public abstract String getName();

    public abstract TypeSpec getSpec();

    public abstract ValueDescriptor copy();

    @Override
    public final String toString() {
        return getSpec().getDisplayName();
    }

    public abstract boolean matches(Scope scope, CallContext callContext, ResultSink resultSink);
}
