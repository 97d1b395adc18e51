package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Where a type stands (in, out or invariant).
 */
public interface TypePosition {
}
