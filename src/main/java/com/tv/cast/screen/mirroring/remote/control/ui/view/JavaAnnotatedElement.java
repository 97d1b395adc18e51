package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A Java element that carries annotations.
 */
public interface JavaAnnotatedElement {
}
