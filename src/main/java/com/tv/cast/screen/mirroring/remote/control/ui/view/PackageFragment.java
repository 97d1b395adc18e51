package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * A package fragment, known by its fully qualified name.
 */
public interface PackageFragment {
    FqName getFqName();
}
