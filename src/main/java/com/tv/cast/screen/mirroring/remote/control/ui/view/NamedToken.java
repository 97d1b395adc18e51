/*
 * Holds a name that must be non-null at construction; toString returns that name unchanged.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.internal.Intrinsics;

public final class NamedToken<T> {
    public final String name;

    public NamedToken(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
