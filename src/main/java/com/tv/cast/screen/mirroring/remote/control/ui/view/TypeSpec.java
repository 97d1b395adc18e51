package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A visibility: compared with others, normalized and shown by its display name.
 */
public abstract class TypeSpec {
    public TypeSpec(String name, boolean isPublicAPI) {
    }

    /** Positive when this is more visible, negative when less, null when they cannot be compared. */
    public abstract Integer compareVisibility(TypeSpec visibility);

    public abstract TypeSpec normalize();

    public abstract String getDisplayName();
}
