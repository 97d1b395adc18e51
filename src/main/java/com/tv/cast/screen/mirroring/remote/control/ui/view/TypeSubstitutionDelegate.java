/*
 * Wraps another Substitution and forwards four queries to it unchanged. The constructor and
 * methods check non-null parameters with Kotlin Intrinsics, which fails fast with an exception
 * naming the parameter.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.internal.Intrinsics;

public class TypeSubstitutionDelegate extends Substitution {
    /**
     * Target of every forwarded call; Substitution methods not overridden here keep the base class
     * behaviour instead of reaching this delegate.
     */
    public final Substitution delegate;

    public TypeSubstitutionDelegate(Substitution substitution) {
        // Rejects a null substitution at construction, so later forwarding never meets a null
        // delegate.
        Intrinsics.checkNotNullParameter(substitution, "substitution");
        this.delegate = substitution;
    }

    @Override
    public boolean isStarProjection() {
        return this.delegate.isStarProjection();
    }

    @Override
    public Annotations filterAnnotations(Annotations annotations) {
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        return this.delegate.filterAnnotations(annotations);
    }

    @Override
    public boolean hasNonTrivialArguments() {
        return this.delegate.hasNonTrivialArguments();
    }

    @Override
    public TypeRef prepareTopLevelType(TypeRef topLevelType, TypePosition position) {
        // Both arguments are checked before forwarding, so a null fails here rather than inside
        // the delegate.
        Intrinsics.checkNotNullParameter(topLevelType, "topLevelType");
        Intrinsics.checkNotNullParameter(position, "position");
        return this.delegate.prepareTopLevelType(topLevelType, position);
    }
}
