package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The constructor of a type.
 */
public interface TypeConstructor {
}
