/*
 * Concrete AbstractSpec that hands its context and name straight to the superclass and always
 * reports the Default category.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class AbstractSpecImpl extends AbstractSpec {
    public AbstractSpecImpl(SpecContext specContext, FqName fqName) {
        super(specContext, fqName);
    }

    @Override
    public Category getCategory() {
        return Category.Default.INSTANCE;
    }
}
