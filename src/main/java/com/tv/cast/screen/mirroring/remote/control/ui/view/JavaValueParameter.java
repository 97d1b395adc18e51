/*
 * Describes a Java method parameter for Kotlin reflection: its name, type, annotations (found by
 * fully qualified name), and vararg and deprecation flags.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * A value parameter of a Java method.
 */
public interface JavaValueParameter {
    boolean isVararg();

    JavaAnnotation findAnnotation(FqName fqName);

    Name getName();

    JavaType getType();

    Collection<JavaAnnotation> getAnnotations();

    boolean isDeprecated();
}
