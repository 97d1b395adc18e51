package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Stateless two-argument predicate; use the shared INSTANCE.
 */
public final class QualifierApplicabilityMatcher extends LambdaBase implements Function2 {
    public static final QualifierApplicabilityMatcher INSTANCE = new QualifierApplicabilityMatcher();

    public QualifierApplicabilityMatcher() {
        super(2);
    }

    @Override
    public Object invoke(Object constantScope, Object qualifier) {
        ConstantScope constantScope2 = (ConstantScope) constantScope;
        QualifierType qualifierType = (QualifierType) qualifier;
        IntrinsicsUtil.checkParameterIsNotNull(constantScope2, "$this$mapConstantToQualifierApplicabilityTypes");
        IntrinsicsUtil.checkParameterIsNotNull(qualifierType, "it");
        // True only when the provider's type equals the qualifier's type; arguments of other
        // classes make the casts throw.
        return Boolean.valueOf(IntrinsicsUtil.areEqual(constantScope2.provider.getType(), qualifierType.type));
    }
}
