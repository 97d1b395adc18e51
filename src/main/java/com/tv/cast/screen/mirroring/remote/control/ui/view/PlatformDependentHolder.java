/*
 * Keeps one shared FqName for kotlin.internal.PlatformDependent, built once at class load.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class PlatformDependentHolder {
    public static final FqName PLATFORM_DEPENDENT = new FqName("kotlin.internal.PlatformDependent");
}
