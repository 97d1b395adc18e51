/*
 * Lazily builds a CompositePackageFragmentProvider from the package fragments of the modules
 * listed in this module's dependencies, labelled with this module's name. The dependencies must be
 * set before invoke, or it throws an AssertionError naming the module.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class CompositeProviderLazy extends Lambda implements Function0 {
    public final ModuleDescriptor module;

    public CompositeProviderLazy(ModuleDescriptor moduleDescriptor) {
        super(0);
        this.module = moduleDescriptor;
    }

    @Override
    public Object invoke() {
        ModuleDependencies moduleDependencies = this.module.dependencies;
        if (moduleDependencies != null) {
            List<ModuleDescriptor> list = moduleDependencies.getModules();
            list.contains(this.module);
            for (ModuleDescriptor item : list) {
                PackageFragment fragment = item.fragment;
            }
            ArrayList arrayList = new ArrayList(AppUtils.sizeOrDefault(list, 10));
            // Fragments are added in list order; a module with a null fragment makes checkNotNull
            // throw, so no provider is built.
            for (ModuleDescriptor item2 : list) {
                PackageFragment fragment = item2.fragment;
                Intrinsics.checkNotNull(fragment);
                arrayList.add(fragment);
            }
            // For a module whose name prints as foo, the label is
            // "CompositeProvider@ModuleDescriptor for foo".
            String concat = Intrinsics.stringPlus("CompositeProvider@ModuleDescriptor for ", this.module.getName());
            return new CompositePackageFragmentProvider(arrayList, concat);
        } else {
            StringBuilder sb = StringHelper.builderWith("Dependencies of module ");
            sb.append(this.module.getModuleName());
            sb.append(" were not set before querying module content");
            String stringBuilder = sb.toString();
            throw new AssertionError(stringBuilder);
        }
    }
}
