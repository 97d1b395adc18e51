package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A type with no wrapper left around it.
 */
public abstract class UnwrappedType extends KotlinType {
}
