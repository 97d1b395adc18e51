package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface DescriptorFilter {

    /**
     * Accepts every descriptor without reading either argument.
     */
    public static final class AcceptAll implements DescriptorFilter {
        public static final AcceptAll INSTANCE = new AcceptAll();

        @Override // com.tv.cast.screen.mirroring.remote.control.ui.view.DescriptorFilter
        public boolean accept(s02 classDescriptor, d22 descriptor) {
            return true;
        }
    }

    public static final class ExcludeDeprecated implements DescriptorFilter {
        public static final ExcludeDeprecated INSTANCE = new ExcludeDeprecated();

        @Override // com.tv.cast.screen.mirroring.remote.control.ui.view.DescriptorFilter
        public boolean accept(s02 classDescriptor, d22 descriptor) {
            return !descriptor.getAnnotations().f(PlatformDependentHolder.PLATFORM_DEPENDENT);
        }
    }

    boolean accept(s02 classDescriptor, d22 functionDescriptor);
}
