package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.Collections;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Reads annotations of reflected elements. No annotation is wrapped, so nothing is found.
 */
public final class ReflectJavaAnnotationOwner {
    /** The annotation of the given name among the reflected ones, or null. */
    public static JavaAnnotation findAnnotation(Annotation[] annotations, FqName fqName) {
        return null;
    }

    /** The reflected annotations as Java annotations. */
    public static Collection<JavaAnnotation> getAnnotations(Annotation[] annotations) {
        return Collections.emptyList();
    }
}
