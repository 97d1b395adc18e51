/*
 * An ErrorType that carries its own presentable name and returns it from getPresentableName.
 * Refinement never changes it: all three refine methods return the same instance. Changing
 * nullability builds a new instance with the same name, constructor, member scope and arguments,
 * replacing only the flag and leaving this instance untouched.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PresentableSimpleType extends ErrorType {
    public final String presentableName;

    public PresentableSimpleType(String presentableName, TypeConstructor constructor, Category memberScope, List<? extends TypeProjection> arguments, boolean isMarkedNullable) {
        // The superclass constructor runs before the null checks below, because Java requires
        // super() to come first, so a null argument reaches ErrorType before this class rejects
        // it.
        super(constructor, memberScope, arguments, isMarkedNullable, null, 16);
        Intrinsics.checkNotNullParameter(presentableName, "presentableName");
        Intrinsics.checkNotNullParameter(constructor, "constructor");
        Intrinsics.checkNotNullParameter(memberScope, "memberScope");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.presentableName = presentableName;
    }

    @Override
    public String getPresentableName() {
        return this.presentableName;
    }

    @Override
    public KotlinType refineType(ScopeOwner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override
    public ErrorType refineSimpleType(ScopeOwner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

    @Override
    public SimpleType createWithNullability(boolean newNullability) {
        // Example: a non-nullable instance named T, asked for true, yields a second instance named
        // T that is marked nullable, while the original stays non-nullable.
        return new PresentableSimpleType(this.presentableName, this.typeConstructor, this.memberScope, this.arguments, newNullability);
    }

    @Override
    public UnwrappedType makeNullableAs(boolean newNullability) {
        // Delegates to createWithNullability, so both nullability paths build the same kind of
        // object.
        return this.createWithNullability(newNullability);
    }

    @Override
    public UnwrappedType refineTypeWithRefiner(ScopeOwner kotlinTypeRefiner) {
        Intrinsics.checkNotNullParameter(
                kotlinTypeRefiner, "kotlinTypeRefiner");
        return this;
    }

}
