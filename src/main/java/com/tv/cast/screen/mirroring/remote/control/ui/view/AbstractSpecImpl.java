package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class AbstractSpecImpl extends AbstractSpec {
    public AbstractSpecImpl(SpecContext specContext, gf2 fqName) {
        super(specContext, fqName);
    }

    /**
     * Always reports the default category, whatever context or name is given.
     */
    @Override
    public Category getCategory() {
        return Category.Default.INSTANCE;
    }
}
