package com.tv.cast.screen.mirroring.remote.control.ui.view;

public interface FlexibleTypeFactory {
    KotlinType createFlexibleType(TypeProto proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound);

    public static final class Default implements FlexibleTypeFactory {
        public static final Default INSTANCE = new Default();

        @Override
        public KotlinType createFlexibleType(TypeProto proto,
                                             String flexibleId,
                                             SimpleType lowerBound,
                                             SimpleType upperBound) {
            IntrinsicsUtil.checkNotNullParameter(proto, "proto");
            IntrinsicsUtil.checkNotNullParameter(flexibleId, "flexibleId");
            IntrinsicsUtil.checkNotNullParameter(lowerBound, "lowerBound");
            IntrinsicsUtil.checkNotNullParameter(upperBound, "upperBound");
            throw new IllegalArgumentException("This method should not be used.");
        }
    }
}
