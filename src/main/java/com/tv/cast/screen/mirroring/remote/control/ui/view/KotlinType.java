package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A Kotlin type.
 */
public abstract class KotlinType {
}
