package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class AnyTypeProvider extends LambdaBase implements at1 {
    public final ModuleContext module;

    /**
     * Looks up the any type from the module's built-ins on each call and keeps nothing between
     * calls.
     */
    @Override
    public Object invoke() {
        fo2 anyType = this.module.builtIns.l().f();
        IntrinsicsUtil.checkExpression(anyType, "moduleDescriptor.builtIns.anyType");
        return anyType;
    }

    public AnyTypeProvider(ModuleContext moduleContext) {
        super(0);
        this.module = moduleContext;
    }
}
