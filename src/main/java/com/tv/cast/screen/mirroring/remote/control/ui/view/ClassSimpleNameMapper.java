/*
 * Maps a Class to a Kotlin Name built from its simple name, returning null when that simple name
 * is not a valid identifier. One shared instance serves all callers.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.name.Name;

public final class ClassSimpleNameMapper extends Lambda implements Function1 {
    public static final ClassSimpleNameMapper INSTANCE = new ClassSimpleNameMapper();

    public ClassSimpleNameMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        String name = ((Class<?>) o).getSimpleName();
        // Invalid names fall through as null, so callers must accept a null result.
        if (!Name.isValidIdentifier(name)) {
            name = null;
        }
        return name != null ? Name.identifier(name) : null;
    }
}
