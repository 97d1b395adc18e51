package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Gives the package fragments of a module by name.
 */
public interface PackageFragmentProvider extends Iterable<PackageFragment> {
    PackageFragment getPackageFragment(FqName fqName);

    boolean containsPackage(FqName fqName);

    boolean isEmpty();
}
