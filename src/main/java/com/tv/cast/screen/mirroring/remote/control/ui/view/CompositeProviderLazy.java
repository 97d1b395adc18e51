package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class CompositeProviderLazy extends Lambda implements Function0 {
    public final i42 module;

    public CompositeProviderLazy(i42 moduleDescriptor) {
        super(0);
        this.module = moduleDescriptor;
    }

    @Override
    public Object invoke() {
        e42 moduleDependencies = this.module.dependencies;
        // Dependencies must be set before the content is first queried; otherwise an
        // AssertionError naming the module is thrown.
        if (moduleDependencies != null) {
            List<i42> list = moduleDependencies.getModules();
            list.contains(this.module);
            for (i42 item : list) {
                PackageFragment moduleDescriptor = item.fragment;
            }
            // Every listed module must have a non-null fragment; each fragment becomes one part of
            // a composite provider named after this module.
            ArrayList arrayList = new ArrayList(AppUtils.sizeOrDefault(list, 10));
            for (i42 item2 : list) {
                PackageFragment moduleDescriptor2 = item2.fragment;
                Intrinsics.checkNotNull(moduleDescriptor2);
                arrayList.add(moduleDescriptor2);
            }
            String concat = Intrinsics.stringPlus("CompositeProvider@ModuleDescriptor for ", this.module.getName());
            t32 compositePackageFragmentProvider = new t32(arrayList, concat);
            return compositePackageFragmentProvider;
        } else {
            StringBuilder sb = StringHelper.builderWith("Dependencies of module ");
            sb.append(this.module.getModuleName());
            sb.append(" were not set before querying module content");
            String stringBuilder = sb.toString();
            throw new AssertionError(stringBuilder);
        }
    }
}
