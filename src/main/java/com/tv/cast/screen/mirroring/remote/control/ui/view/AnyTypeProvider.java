/*
 * A zero-argument lambda that, on each invoke, reads the Any type from the module's built-ins type
 * table and returns it, failing the Kotlin null check if the table yields null.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnyTypeProvider extends Lambda implements Function0 {
    public final ModuleContext module;

    @Override
    public Object invoke() {
        SimpleType anyType = this.module.builtIns.getTypeTable().getAnyType();
        Intrinsics.checkNotNullExpressionValue(anyType, "moduleDescriptor.builtIns.anyType");
        return anyType;
    }

    public AnyTypeProvider(ModuleContext moduleContext) {
        super(0);
        this.module = moduleContext;
    }
}
