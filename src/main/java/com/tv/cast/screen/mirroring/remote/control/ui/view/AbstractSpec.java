package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * A named spec; subclasses report its category.
 */
public abstract class AbstractSpec {
    public AbstractSpec(SpecContext specContext, FqName fqName) {
    }

    public abstract Category getCategory();
}
