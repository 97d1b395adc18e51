package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class ClassSimpleNameMapper extends LambdaBase implements Function1 {
    public static final ClassSimpleNameMapper INSTANCE = new ClassSimpleNameMapper();

    public ClassSimpleNameMapper() {
        super(1);
    }

    @Override // com.tv.cast.screen.mirroring.remote.control.ui.view.Function1
    public Object invoke(Object o) {
        String name = ((Class<?>) o).getSimpleName();
        if (!Identifier.isValid(name)) {
            name = null;
        }
        return name != null ? Identifier.of(name) : null;
    }
}
