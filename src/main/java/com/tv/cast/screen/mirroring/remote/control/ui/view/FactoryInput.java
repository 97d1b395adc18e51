package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * What a TypedFactory builds from.
 */
public interface FactoryInput {
}
