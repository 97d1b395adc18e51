package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A type that is not flexible.
 */
public abstract class SimpleType extends UnwrappedType {
}
