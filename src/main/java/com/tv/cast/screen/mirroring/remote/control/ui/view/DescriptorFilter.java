/*
 * Filter deciding whether a function descriptor of a given class is accepted, with two shared
 * stateless implementations.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;

public interface DescriptorFilter {

    /**
     * Accepts every pair without looking at either descriptor.
     */
    public static final class AcceptAll implements DescriptorFilter {
        public static final AcceptAll INSTANCE = new AcceptAll();

        @Override
        public boolean accept(ClassDescriptor classDescriptor, FunctionDescriptor descriptor) {
            return true;
        }
    }

    public static final class ExcludeDeprecated implements DescriptorFilter {
        public static final ExcludeDeprecated INSTANCE = new ExcludeDeprecated();

        @Override
        public boolean accept(ClassDescriptor classDescriptor, FunctionDescriptor descriptor) {
            // Only the function's annotations are checked: a function annotated PLATFORM_DEPENDENT
            // is rejected, and the class descriptor is ignored.
            return !descriptor.getAnnotations().hasAnnotation(PlatformDependentHolder.PLATFORM_DEPENDENT);
        }
    }

    boolean accept(ClassDescriptor classDescriptor, FunctionDescriptor functionDescriptor);
}
