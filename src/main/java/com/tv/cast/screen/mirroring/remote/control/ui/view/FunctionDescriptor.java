/*
 * Lets callers read a function descriptor's annotations through getAnnotations.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A function descriptor.
 */
public interface FunctionDescriptor {
    Annotations getAnnotations();
}
