package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The annotations of a descriptor.
 */
public interface Annotations {
    /** Whether an annotation of the given name is present. */
    boolean f(gf2 fqName);
}
