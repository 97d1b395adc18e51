/*
 * Kotlin two-argument predicate that tells whether a constant scope applies to a qualifier. It
 * returns true when the scope provider's type equals the qualifier's type.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QualifierApplicabilityMatcher extends Lambda implements Function2 {
    /**
     * Holds no state, so this one instance serves every caller.
     */
    public static final QualifierApplicabilityMatcher INSTANCE = new QualifierApplicabilityMatcher();

    public QualifierApplicabilityMatcher() {
        super(2);
    }

    @Override
    public Object invoke(Object constantScope, Object qualifier) {
        ConstantScope constantScope2 = (ConstantScope) constantScope;
        QualifierType qualifierType = (QualifierType) qualifier;
        Intrinsics.checkParameterIsNotNull(constantScope2, "$this$mapConstantToQualifierApplicabilityTypes");
        Intrinsics.checkParameterIsNotNull(qualifierType, "it");
        // Intrinsics.areEqual is null-safe, so two null types count as equal.
        return Boolean.valueOf(Intrinsics.areEqual(constantScope2.provider.getType(), qualifierType.type));
    }
}
