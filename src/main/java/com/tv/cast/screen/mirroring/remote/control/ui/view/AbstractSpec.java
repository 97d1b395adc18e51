package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A named spec; subclasses report its category.
 */
public abstract class AbstractSpec {
    public AbstractSpec(SpecContext specContext, gf2 fqName) {
    }

    public abstract Category getCategory();
}
