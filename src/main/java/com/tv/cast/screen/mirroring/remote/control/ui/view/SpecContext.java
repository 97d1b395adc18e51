package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Context an AbstractSpec is built in.
 */
public interface SpecContext {
}
