package com.tv.cast.screen.mirroring.remote.control.ui.view;

/**
 * Holds values by ValueKey.
 */
public interface ScopeOwner {
    /** The value stored under the key, or null. */
    ResultValue lookup(ValueKey key);
}
