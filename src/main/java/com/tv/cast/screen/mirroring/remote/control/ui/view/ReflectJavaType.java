package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A Java type read through reflection.
 */
public abstract class ReflectJavaType implements JavaType {
}
