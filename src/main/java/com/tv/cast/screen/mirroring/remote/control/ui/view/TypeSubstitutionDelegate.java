package com.tv.cast.screen.mirroring.remote.control.ui.view;

public class TypeSubstitutionDelegate extends Substitution {
    public final Substitution delegate;

    public TypeSubstitutionDelegate(Substitution substitution) {
        IntrinsicsUtil.checkNotNullParameter(substitution, "substitution");
        this.delegate = substitution;
    }

    @Override
    public boolean isStarProjection() {
        return this.delegate.isStarProjection();
    }

    @Override
    public Annotations filterAnnotations(Annotations annotations) {
        IntrinsicsUtil.checkNotNullParameter(annotations, "annotations");
        return this.delegate.filterAnnotations(annotations);
    }

    @Override
    public boolean hasNonTrivialArguments() {
        return this.delegate.hasNonTrivialArguments();
    }

    @Override
    public TypeRef prepareTopLevelType(TypeRef topLevelType, TypePosition position) {
        IntrinsicsUtil.checkNotNullParameter(topLevelType, "topLevelType");
        IntrinsicsUtil.checkNotNullParameter(position, "position");
        return this.delegate.prepareTopLevelType(topLevelType, position);
    }
}
