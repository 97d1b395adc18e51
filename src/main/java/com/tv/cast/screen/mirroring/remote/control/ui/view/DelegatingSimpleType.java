package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class DelegatingSimpleType extends DelegatingTypeImpl {
    public DelegatingSimpleType(SimpleType delegate) {
        super(delegate);
        IntrinsicsUtil.checkNotNullParameter(delegate, "delegate");
    }

    @Override
    public DelegatingTypeBase withDelegate(SimpleType delegate) {
        IntrinsicsUtil.checkNotNullParameter(delegate, "delegate");
        return new DelegatingSimpleType(delegate);
    }

    @Override
    public boolean isMarkedNullable() {
        return false;
    }
}
