package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * An annotation on a Java element.
 */
public interface JavaAnnotation {
}
