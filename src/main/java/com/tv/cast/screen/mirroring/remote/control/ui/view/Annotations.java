package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * The annotations of a descriptor.
 */
public interface Annotations {
    /** Whether an annotation of the given name is present. */
    boolean hasAnnotation(FqName fqName);
}
