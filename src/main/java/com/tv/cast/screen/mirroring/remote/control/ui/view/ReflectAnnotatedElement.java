/*
 * Java annotated element that also exposes the reflection AnnotatedElement it wraps.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.lang.reflect.AnnotatedElement;

public interface ReflectAnnotatedElement extends JavaAnnotatedElement {
    AnnotatedElement getElement();
}
