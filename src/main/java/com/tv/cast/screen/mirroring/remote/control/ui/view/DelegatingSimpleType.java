/*
 * Wraps a SimpleType delegate and reports itself as never nullable; withDelegate builds a fresh
 * wrapper around the new delegate rather than changing this one.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.internal.Intrinsics;

public final class DelegatingSimpleType extends DelegatingTypeImpl {
    public DelegatingSimpleType(SimpleType delegate) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
    }

    @Override
    public DelegatingTypeBase withDelegate(SimpleType delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        return new DelegatingSimpleType(delegate);
    }

    @Override
    public boolean isMarkedNullable() {
        return false;
    }
}
