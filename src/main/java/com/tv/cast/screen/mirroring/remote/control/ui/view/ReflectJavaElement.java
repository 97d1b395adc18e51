package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A Java element read through reflection.
 */
public abstract class ReflectJavaElement {
}
