/*
 * Holds no state or logic: its four hooks are abstract, so all behaviour comes from a subclass.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Replaces types; subclasses decide how.
 */
public abstract class Substitution {
    public abstract boolean isStarProjection();

    public abstract Annotations filterAnnotations(Annotations annotations);

    public abstract boolean hasNonTrivialArguments();

    public abstract TypeRef prepareTopLevelType(TypeRef topLevelType, TypePosition position);
}
