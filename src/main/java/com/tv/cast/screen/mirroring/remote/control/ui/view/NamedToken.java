package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class NamedToken<T> {
    public final String name;

    /**
     * The name is checked by NullChecks and is also what toString returns.
     */
    public NamedToken(String name) {
        NullChecks.checkParameter(name, "name");
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
