package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class PlatformDependentHolder {
    /**
     * Shared constant built from the string kotlin.internal.PlatformDependent.
     */
    public static final gf2 PLATFORM_DEPENDENT = new gf2("kotlin.internal.PlatformDependent");
}
