package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * A simple type that wraps another.
 */
public abstract class DelegatingTypeBase extends SimpleType {
}
