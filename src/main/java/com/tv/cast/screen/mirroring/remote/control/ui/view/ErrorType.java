/*
 * Stands in for a type that could not be resolved. It stores the constructor, member scope and
 * arguments for later lookup, and leaves the presentable name, refinement and nullability copies
 * to subclasses.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.List;

/**
 * A simple type standing for one that could not be resolved.
 */
public abstract class ErrorType extends SimpleType {
    public final TypeConstructor typeConstructor;
    public final Category memberScope;
    public final List<? extends TypeProjection> arguments;

    /**
     * The nullability flag, presentableName and mask are accepted but not stored by this class.
     * Subclasses answer for them through the abstract methods.
     */
    public ErrorType(TypeConstructor typeConstructor, Category memberScope, List<? extends TypeProjection> arguments,
                     boolean isMarkedNullable, String presentableName, int mask) {
        this.typeConstructor = typeConstructor;
        this.memberScope = memberScope;
        this.arguments = arguments;
    }

    public abstract String getPresentableName();

    public abstract KotlinType refineType(ScopeOwner kotlinTypeRefiner);

    public abstract ErrorType refineSimpleType(ScopeOwner kotlinTypeRefiner);

    public abstract SimpleType createWithNullability(boolean newNullability);

    public abstract UnwrappedType makeNullableAs(boolean newNullability);

    public abstract UnwrappedType refineTypeWithRefiner(ScopeOwner kotlinTypeRefiner);
}
