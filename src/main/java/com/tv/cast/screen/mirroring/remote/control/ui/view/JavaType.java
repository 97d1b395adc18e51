package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * The type of a Java element.
 */
public interface JavaType {
}
