/*
 * Wraps another PackageFragmentProvider and exposes only the packages whose fully qualified name
 * passes a predicate. Lookups and containment checks ask the predicate first and reach the
 * delegate only when it accepts. Emptiness checks and iteration walk the delegate's fragments and
 * keep only those whose name passes. The filter runs again on every call, so its answers are not
 * cached.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import java.util.ArrayList;
import java.util.Iterator;

public final class FilteredPackageFragmentProvider implements PackageFragmentProvider {

    public final PackageFragmentProvider delegate;

    public final Function1<FqName, Boolean> fqNameFilter;

    public FilteredPackageFragmentProvider(PackageFragmentProvider delegate, Function1<? super FqName, Boolean> fqNameFilter) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(fqNameFilter, "fqNameFilter");
        this.delegate = delegate;
        this.fqNameFilter = (Function1<FqName, Boolean>) fqNameFilter;
    }

    @Override // com.tv.cast.screen.mirroring.remote.control.ui.view.PackageFragmentProvider
    public PackageFragment getPackageFragment(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // A rejected name yields null without consulting the delegate.
        return this.fqNameFilter.invoke(fqName).booleanValue() ? this.delegate.getPackageFragment(fqName) : null;
    }

    public final boolean matchesFilter(PackageFragment packageFragment) {
        FqName fqName = packageFragment.getFqName();
        // Fragments with no name never match.
        return fqName != null && this.fqNameFilter.invoke(fqName).booleanValue();
    }

    @Override // com.tv.cast.screen.mirroring.remote.control.ui.view.PackageFragmentProvider
    public boolean containsPackage(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // The filter is checked first, so the delegate is asked only about accepted names.
        return this.fqNameFilter.invoke(fqName).booleanValue() && this.delegate.containsPackage(fqName);
    }

    @Override
    public boolean isEmpty() {
        // Stops at the first matching fragment, so it reports empty only when no delegate fragment
        // passes the filter, including when the delegate has none.
        Iterator<PackageFragment> it = this.delegate.iterator();
        while (true) {
            boolean z = false;
            if (!it.hasNext()) {
                return true;
            }
            if (matchesFilter(it.next())) {
                z = true;
            }
            if (z) {
                return false;
            }
        }
    }

    @Override // java.lang.Iterable
    public Iterator<PackageFragment> iterator() {
        // Builds a snapshot list, so the returned iterator does not see changes made to the
        // delegate after this call.
        ArrayList<PackageFragment> list = new ArrayList<>();
        for (PackageFragment fragment : this.delegate) {
            if (matchesFilter(fragment)) {
                list.add(fragment);
            }
        }
        return list.iterator();
    }
}
