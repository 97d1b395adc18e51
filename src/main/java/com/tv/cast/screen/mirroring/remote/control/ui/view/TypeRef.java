package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A type reference handed to a Substitution.
 */
public interface TypeRef {
}
