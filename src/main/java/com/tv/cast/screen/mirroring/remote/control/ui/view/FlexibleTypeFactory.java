/*
 * Declares how a flexible KotlinType is built from a TypeProto, a flexible id, and lower and upper
 * SimpleType bounds. The shared Default instance cannot build one: it checks that every argument
 * is non-null and then always throws IllegalArgumentException. A caller that needs real flexible
 * types must therefore supply another implementation.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.internal.Intrinsics;

public interface FlexibleTypeFactory {
    KotlinType createFlexibleType(TypeProto proto, String flexibleId, SimpleType lowerBound, SimpleType upperBound);

    public static final class Default implements FlexibleTypeFactory {
        public static final Default INSTANCE = new Default();

        @Override
        public KotlinType createFlexibleType(TypeProto proto,
                                             String flexibleId,
                                             SimpleType lowerBound,
                                             SimpleType upperBound) {
            Intrinsics.checkNotNullParameter(proto, "proto");
            Intrinsics.checkNotNullParameter(flexibleId, "flexibleId");
            Intrinsics.checkNotNullParameter(lowerBound, "lowerBound");
            Intrinsics.checkNotNullParameter(upperBound, "upperBound");
            throw new IllegalArgumentException("This method should not be used.");
        }
    }
}
